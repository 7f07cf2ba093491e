package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A widget's catalogue data: ids, sizes in cells, name and description. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WidgetMeta {
    int widgetId();

    int searchId() default 0;

    /**
     * Preview and needed sizes are all 2 by 2 cells unless set.
     */
    int previewWidth() default 2;

    int previewHeight() default 2;

    int needWidth() default 2;

    int needHeight() default 2;

    String widgetName() default "";

    String widgetDescription() default "";

    String[] tags() default {};

    /** Lowest API level that can show the live preview; 0 = any. */
    int previewViewApi() default 0;

    /**
     * Both resize flags default to true, so a widget resizes unless it opts out.
     */
    boolean canHorResize() default true;

    boolean canVerResize() default true;
}
