/*
 * Form for page-mode text printing. Each control writes its value straight into public fields of
 * the host PrintTextActivity as soon as it changes: x and y from the edit boxes, direction from
 * the radio group, isPagetoText from the checkbox, and margins and page size from four seek bars.
 * The print action passes only the typed text to activity.PagePrint, which reads the other
 * settings from those fields. The host must be a PrintTextActivity, or the cast in initView throws
 * ClassCastException.
 */
package prt.no.utility.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import prt.no.utility.R;
import prt.no.utility.activity.PrintTextActivity;
import prt.no.utility.utils.ManthTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PagePrintFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    EditText edText;
    EditText edX;
    EditText edY;
    Button btnPrint;
    RadioButton rbLefttoright;
    RadioButton rbRighttoleft;
    RadioButton rbToptodown;
    RadioButton rbDowntotop;
    RadioGroupPlus rgOrientation;
    TextView tvLeftMarginNumber;
    SeekBar sbLeftMargin;
    TextView tvTopMarginNumber;
    SeekBar sbTopMargin;
    TextView tvHeightNumber;
    SeekBar sbHeight;
    TextView tvWidthNumber;
    SeekBar sbWidth;
    CheckBox cbPagetotxt;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Host activity that receives every setting; assigned in initView, so no listener may run
     * before that.
     */
    private PrintTextActivity activity;
    private PrintUtil printUtil;

    public PagePrintFragment() {
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_print_page;
    }


    @Override
    public void initView() {
        super.initView();
        printUtil = PrintUtil.getPrintUtil();
        activity = (PrintTextActivity) getActivity();
        // The default button is checked before setRadioGroup attaches its listener, so this does
        // not write activity.direction.
        rgOrientation.check(rbLefttoright.getId());
        // Each bar runs from 0 to 100, and its progress is copied to the activity unchanged.
        sbLeftMargin.setMax(100);
        // The fragment itself listens to all four bars, and onProgressChanged tells them apart by
        // id.
        sbLeftMargin.setOnSeekBarChangeListener(this);
        sbTopMargin.setMax(100);
        sbTopMargin.setOnSeekBarChangeListener(this);
        sbHeight.setMax(100);
        sbHeight.setOnSeekBarChangeListener(this);
        sbWidth.setMax(100);
        sbWidth.setOnSeekBarChangeListener(this);
        setCheckBox();
        setRadioGroup();
        setEdtext();
    }

    private void setEdtext() {
        edX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change, including clearing the field, replaces activity.x with the value
                // parsed by ManthTool.StrToInt.
                activity.x = ManthTool.StrToInt(editable.toString());
            }
        });
        edY.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                activity.y = ManthTool.StrToInt(editable.toString());
            }
        });
    }

    private void setRadioGroup() {
        rgOrientation.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                // The direction codes do not follow button order: left-to-right 0, down-to-top 1,
                // right-to-left 2, top-to-down 3.
                switch (checkedId) {
                    case R.id.rb_lefttoright:
                        activity.direction = 0;
                        break;
                    case R.id.rb_righttoleft:
                        activity.direction = 2;
                        break;
                    case R.id.rb_toptodown:
                        activity.direction = 3;
                        break;
                    case R.id.rb_downtotop:
                        activity.direction = 1;
                        break;
                }
            }
        });
    }

    private void setCheckBox() {
        cbPagetotxt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The activity's flag follows the checkbox on every change.
                activity.isPagetoText = isChecked;
            }
        });
    }


    public void onViewClicked() {
        // Nothing is sent when Print.IsConnection() returns false; the text goes to the activity
        // exactly as typed.
        if (!Print.IsConnection()) return;
        activity.PagePrint(edText.getText().toString());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made by code update the label and the activity just as
        // drags do. For example, dragging the left margin bar to 30 shows "30" and sets
        // activity.leftMargin to 30.
        switch (seekBar.getId()) {
            case R.id.sb_left_margin:
                tvLeftMarginNumber.setText(progress + "");
                activity.leftMargin = progress;
                break;
            case R.id.sb_top_margin:
                tvTopMarginNumber.setText(progress + "");
                activity.topMargin = progress;
                break;
            case R.id.sb_height:
                tvHeightNumber.setText(progress + "");
                activity.pageHeight = progress;
                break;
            case R.id.sb_width:
                tvWidthNumber.setText(progress + "");
                activity.pageWidth = progress;
                break;
        }
    }

    /**
     * Start and stop of a drag need no handling, because every progress step is already applied.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
