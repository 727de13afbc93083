/*
 * Stands in for worker8.com.github.radiogroupplus.RadioGroupPlus, which no registry here serves.
 * A LinearLayout whose RadioButtons, at any depth below it, act as one radio group: checking one
 * unchecks the others, and the listener hears the id of the newly checked button.
 */
package worker8.com.github.radiogroupplus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class RadioGroupPlus extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupPlus group, int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener mChildListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mProtectFromCheckedChange) {
                        return;
                    }
                    int id = buttonView.getId();
                    if (!isChecked) {
                        if (id == mCheckedId) {
                            setCheckedId(View.NO_ID);
                        }
                        return;
                    }
                    if (mCheckedId != View.NO_ID && mCheckedId != id) {
                        setCheckedStateForView(mCheckedId, false);
                    }
                    setCheckedId(id);
                }
            };

    public RadioGroupPlus(Context context) {
        super(context);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every addView variant ends here, inflation included, so buttons nested in the added view are
     * joined to the group before it is attached.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        joinGroup(child);
        super.addView(child, index, params);
    }

    /**
     * Checks the button with this id and unchecks the others; NO_ID (-1) clears the selection.
     */
    public void check(int id) {
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (mCheckedId != View.NO_ID) {
            setCheckedStateForView(mCheckedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    /**
     * The id of the checked button, or NO_ID (-1) when none is checked.
     */
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void joinGroup(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                if (mCheckedId != View.NO_ID && mCheckedId != button.getId()) {
                    setCheckedStateForView(mCheckedId, false);
                }
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                joinGroup(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }
}
