/*
 * Static lookup from a zodiac sign's Chinese name, as the backend sends it, to an Icon holding
 * that sign's drawable resource id. The twelve entries are filled once, in the static initializer.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

/** Each sign's icon, by the sign name the backend sends. */
public class ConstellationIcons {
    /**
     * A lookup by any name outside the twelve keys returns null, so callers must handle a missing
     * icon.
     */
    public static final Map<String, Icon> ICONS = new HashMap<>();

    public static class Icon {
        public final int resId;

        public Icon(int resId) {
            this.resId = resId;
        }
    }

    static {
        ICONS.put("白羊座", new Icon(R.drawable.ic_constellation_aries));
        ICONS.put("金牛座", new Icon(R.drawable.ic_constellation_taurus));
        ICONS.put("双子座", new Icon(R.drawable.ic_constellation_gemini));
        ICONS.put("巨蟹座", new Icon(R.drawable.ic_constellation_cancer));
        ICONS.put("狮子座", new Icon(R.drawable.ic_constellation_leo));
        ICONS.put("处女座", new Icon(R.drawable.ic_constellation_virgo));
        ICONS.put("天秤座", new Icon(R.drawable.ic_constellation_libra));
        ICONS.put("天蝎座", new Icon(R.drawable.ic_constellation_scorpio));
        ICONS.put("射手座", new Icon(R.drawable.ic_constellation_sagittarius));
        ICONS.put("摩羯座", new Icon(R.drawable.ic_constellation_capricorn));
        ICONS.put("水瓶座", new Icon(R.drawable.ic_constellation_aquarius));
        ICONS.put("双鱼座", new Icon(R.drawable.ic_constellation_pisces));
    }
}
