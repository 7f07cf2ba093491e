// Part of the backend server stand-in (see BackendServer): the horoscope endpoint. Answers a sign's
// record from the data file horoscope.json, dated with the day asked.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class Horoscope {

    /** data: {sign name: record}; day: "today" or yyyyMMdd. */
    public static String answer(String data, String name, String day) throws IOException {
        JsonObject signs = JsonParser.parseString(data).getAsJsonObject();
        if (name == null || !signs.has(name)) {
            throw new IOException("unknown sign " + name);
        }
        LocalDate date = "today".equals(day) ? LocalDate.now()
                : LocalDate.parse(day, DateTimeFormatter.BASIC_ISO_DATE);
        JsonObject record = signs.getAsJsonObject(name).deepCopy();
        record.addProperty("name", name);
        record.addProperty("date", Integer.parseInt(date.format(DateTimeFormatter.BASIC_ISO_DATE)));
        record.addProperty("datetime", date.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
        return record.toString();
    }
}
