package unnamed;

/** A name of {@link StatusActivity}. */
public class ConstellationPickerActivity extends StatusActivity {
}
