package unnamed;

import com.jalnezo.widget.interesting.data.Constellation;

/** The horoscope source: asks the backend for a sign's horoscope of a day. */
public class FortuneRepository {
    /**
     * INSTANCE is created only when Holder is first used.
     */
    public static class Holder {
        public static final FortuneRepository INSTANCE = new FortuneRepository();
    }

    public ApiCall<Constellation> fetchFortune(String name, String day) {
        // name and day go to the backend unchanged.
        return ApiClient.service.getConstellation(name, day);
    }
}
