package unnamed;

/** A name of {@link ConstellationSettingActivity}. */
public class SettingsActivity extends ConstellationSettingActivity {
}
