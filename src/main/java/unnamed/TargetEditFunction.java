/*
 * Fragment that edits one target goal. It parses the goal from the JSON argument and fills five
 * text fields. On save it copies the fields back, stores the goal and records any change in the
 * done count as a history entry. It then refreshes the owning widget and closes the activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetHistory;
import com.jalnezo.widget.target.db.entities.TargetItem;

/**
 * The page that edits a target widget's goal (the "data" argument, a TargetItem as JSON; id 0 is a
 * new goal) and saves it for the widget that opened it, which then redraws.
 */
public class TargetEditFunction extends Fragment {
    private TargetItem item;
    private EditText title, encourage, targetNum, currentNum, unit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.target_edit, container, false);
        item = new Gson().fromJson(requireArguments().getString("data"), TargetItem.class);
        title = root.findViewById(R.id.title_et);
        encourage = root.findViewById(R.id.encourage_et);
        targetNum = root.findViewById(R.id.target_num_et);
        currentNum = root.findViewById(R.id.current_num_et);
        unit = root.findViewById(R.id.unit_et);
        title.setText(item.title);
        encourage.setText(item.encourage);
        targetNum.setText(String.valueOf(item.targetNum));
        currentNum.setText(String.valueOf(item.currentNum));
        unit.setText(item.unit);
        root.findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                requireActivity().finish();
            }
        });
        return root;
    }

    private static long number(EditText field) {
        String text = field.getText().toString().trim();
        // Blank fields count as 0. Text that is not a whole number makes Long.parseLong throw
        // NumberFormatException, which save does not catch.
        return text.isEmpty() ? 0 : Long.parseLong(text);
    }

    /** Stores the goal and, when its done count changed, that change in its history. */
    void save() {
        item.title = title.getText().toString();
        item.encourage = encourage.getText().toString();
        item.targetNum = number(targetNum);
        item.currentNum = number(currentNum);
        item.unit = unit.getText().toString();
        // The widget id comes from the arguments, not the JSON, so the goal belongs to the widget
        // that opened the page.
        item.widgetId = requireArguments().getInt(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID);
        TargetWidgetDatabase db = TargetWidgetDatabase.getInstance();
        // The previous done count is read before saving, because save overwrites it. A new goal
        // counts from 0.
        TargetItem stored = item.id == 0 ? null : db.targetDao().getById(item.id);
        long before = stored == null ? 0 : stored.currentNum;
        // The return value of save becomes the id, so a new goal's history row points to its
        // stored id.
        item.id = db.targetDao().save(item);
        if (item.currentNum != before) {
            TargetHistory history = new TargetHistory();
            history.targetId = item.id;
            history.widgetId = item.widgetId;
            // The history stores the difference, so a done count raised from 3 to 7 records num 4.
            history.num = item.currentNum - before;
            history.time = System.currentTimeMillis();
            db.historyDao().insert(history);
        }
        BaseWidget widget = AppWidgetCenter.INSTANCE.getWidget(item.widgetId);
        if (widget != null) {
            widget.refresh();
        }
    }
}
