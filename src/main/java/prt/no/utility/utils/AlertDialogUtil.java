package prt.no.utility.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cncoderx.wheelview.Wheel3DView;

import java.util.Arrays;
import java.util.List;

import prt.no.utility.R;

/**
 * Dialogs and bottom popups. The static methods build and show a dialog at once. An instance
 * holds one popup (setPopupWindow, PopupWindowfindView, showPopupWindow, disPopupWindow) or one
 * custom dialog view (setViewID, getView, setText, setAlertDialog).
 */
public class AlertDialogUtil {
    /** Lists longer than this scroll inside half the screen height. */
    private static final int MAX_LIST_ITEMS = 8;

    private final Context context;
    private PopupWindow popupWindow;
    private View popupView;
    private View dialogView;
    private AlertDialog.Builder builder;

    /** The index picked from a bottomPopupWindow list. */
    public interface SetOnLister {
        void Lister(int position);
    }

    /** The entry and its index picked on a oneWheelPopupWindow wheel. */
    public interface setSureLister {
        void Lister(String result, int position);
    }

    /** The positive button of a sureDialog. */
    public interface setSureListener {
        void onSure();
    }

    /** The text entered in an edTextDialog; the dialog has closed already. */
    public interface setEdTextListener {
        void onResult(String result);
    }

    /** The text entered in an edTextAppearDialog; the dialog stays open until dismissed here. */
    public interface setEdTextAppearListener {
        void onResult(AlertDialog dialog, String result);
    }

    public AlertDialogUtil(Context context) {
        this.context = context;
    }

    /**
     * A message with an OK button, and a Cancel button if cancel is true. OK calls the listener,
     * which may be null.
     */
    public static AlertDialog sureDialog(Context context, String title, String message, boolean cancel, setSureListener listener) {
        return sureDialog(context, title, message, cancel, context.getString(R.string.activity_barcode_sure), listener);
    }

    /**
     * As above, with sure as the label of the positive button. Asked for off the main thread, the
     * dialog is shown from the main thread and null is returned.
     */
    public static AlertDialog sureDialog(final Context context, final String title, final String message, final boolean cancel,
                                         final String sure, final setSureListener listener) {
        // Dialogs must be built on the main thread. From any other thread the call is posted
        // there, so that caller never gets the dialog back.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    sureDialog(context, title, message, cancel, sure, listener);
                }
            });
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSure();
                        }
                    }
                });
        if (cancel) {
            // With no listener, the negative button only closes the dialog.
            builder.setNegativeButton(R.string.item_popupwindow_cancel, null);
        }
        return builder.show();
    }

    /**
     * A shown, spinning progress dialog that the user cannot cancel; the caller dismisses it.
     */
    public static ProgressDialog progressDialog(Context context, String title, String message) {
        return ProgressDialog.show(context, title, message);
    }

    /**
     * Asks for a text, prefilled with text. OK closes the dialog and gives the text to the
     * listener; Cancel only closes it.
     */
    public static void edTextDialog(Context context, String title, String message, String text, final setEdTextListener listener) {
        final EditText editText = new EditText(context);
        showWithKeyboard(new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(wrapEditText(context, editText, text))
                .setPositiveButton(R.string.activity_barcode_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike sureDialog, this listener must not be null.
                        listener.onResult(editText.getText().toString());
                    }
                })
                .setNegativeButton(R.string.item_popupwindow_cancel, null));
    }

    /**
     * Asks for a text, prefilled with text. OK gives the dialog and the text to the listener and
     * leaves the dialog open, so the listener can refuse the input; it dismisses the dialog itself.
     */
    public static void edTextAppearDialog(Context context, String title, String message, String text, final setEdTextAppearListener listener) {
        final EditText editText = new EditText(context);
        final AlertDialog dialog = showWithKeyboard(new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(wrapEditText(context, editText, text))
                .setPositiveButton(R.string.activity_barcode_sure, null)
                .setNegativeButton(R.string.item_popupwindow_cancel, null));
        // getButton returns the button only once the dialog is shown, so this must come after
        // showWithKeyboard.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult(dialog, editText.getText().toString());
            }
        });
    }

    /**
     * A list of items in a popup at the bottom of the window; a tap closes it and gives the index.
     */
    public void bottomPopupWindow(String title, List<String> items, View anchor, final SetOnLister listener) {
        int padding = dp(context, 12);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.GRAY);
        layout.addView(titleView);

        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // Example: 9 items on a screen 1920 pixels high give a list 960 pixels high. Eight items
        // or fewer wrap their content.
        int listHeight = items.size() > MAX_LIST_ITEMS
                ? context.getResources().getDisplayMetrics().heightPixels / 2 : ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));

        TextView cancelView = new TextView(context);
        cancelView.setText(R.string.item_popupwindow_cancel);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancelView.setTextColor(Color.BLACK);
        layout.addView(cancelView);

        // This closes any popup this instance still shows before the new one replaces it.
        setPopupWindow(layout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the listener runs. A popup the listener opens on this
                // instance is therefore not closed by this click.
                disPopupWindow();
                listener.Lister(position);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disPopupWindow();
            }
        });
        showPopupWindow(anchor);
    }

    /**
     * One wheel of entries in a popup at the bottom of the window; OK closes it and gives the
     * entry and its index.
     */
    public void oneWheelPopupWindow(String title, final String[] data, View anchor, final setSureLister listener) {
        setPopupWindow(R.layout.item_one_wheelview);
        final Wheel3DView wheel = (Wheel3DView) PopupWindowfindView(R.id.wheel);
        wheel.setEntries(data);
        wheel.setSelectedColor(context.getResources().getColor(R.color.black));
        wheel.setUnselectedColor(context.getResources().getColor(R.color.color_gray));
        ((TextView) PopupWindowfindView(R.id.tv_title)).setText(title);
        PopupWindowfindView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disPopupWindow();
            }
        });
        PopupWindowfindView(R.id.btn_define).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read before the popup is dismissed. With duplicate entries, indexOf
                // gives the index of the first one.
                String result = wheel.getCurrentItem().toString();
                disPopupWindow();
                listener.Lister(result, Arrays.asList(data).indexOf(result));
            }
        });
        showPopupWindow(anchor);
    }

    /**
     * Inflates layout as this instance's popup; it is shown by showPopupWindow.
     */
    public void setPopupWindow(int layout) {
        setPopupWindow(LayoutInflater.from(context).inflate(layout, null));
    }

    /**
     * Valid only after setPopupWindow; before it, popupView is null.
     */
    public View PopupWindowfindView(int id) {
        return popupView.findViewById(id);
    }

    /**
     * Shows the popup across the bottom of the anchor's window. Asked for before that window is
     * shown (from onCreate), it waits for it: a popup without the window's token cannot be added.
     */
    public void showPopupWindow(final View anchor) {
        if (anchor.getWindowToken() == null) {
            // The popup is captured now, so the delayed show uses this popup even if
            // setPopupWindow replaces the field meanwhile.
            final PopupWindow popup = popupWindow;
            // A view that is not attached keeps posted runnables until it is, which is when its
            // window token exists.
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                }
            });
            return;
        }
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void disPopupWindow() {
        // Does nothing when no popup was set or it is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Inflates layout as the view of this instance's custom dialog (see setAlertDialog).
     */
    public void setViewID(int layout) {
        dialogView = LayoutInflater.from(context).inflate(layout, null);
        // A builder made earlier by setAlertDialog takes the new view, so setViewID and
        // setAlertDialog may be called in either order.
        if (builder != null) {
            builder.setView(dialogView);
        }
    }

    public View getView(int id) {
        // Null before setViewID has been called.
        return dialogView.findViewById(id);
    }

    /**
     * id must name a TextView in the dialog view, or the cast throws.
     */
    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    /**
     * A builder for a dialog showing the view of setViewID, which may also be set after this call.
     */
    public AlertDialog.Builder setAlertDialog() {
        builder = new AlertDialog.Builder(context);
        if (dialogView != null) {
            builder.setView(dialogView);
        }
        return builder;
    }

    /**
     * Tells the user that the parameters were set.
     */
    public void setParameterSettingSucceededDialog() {
        // No Cancel button, and nothing runs on OK.
        sureDialog(context, context.getString(R.string.activity_image_dialog_title),
                context.getString(R.string.parameter_setting_succeeded), false, null);
    }

    /**
     * A connection result, succeeded or failed; not shown yet.
     */
    public static Dialog connectStatusDialog(Context context, boolean succeed) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.activity_image_dialog_title)
                .setMessage(succeed ? R.string.activity_connection_succeed : R.string.activity_connection_fuil)
                .setPositiveButton(R.string.activity_barcode_sure, null)
                .create();
    }

    /**
     * A "connecting" spinner; not shown yet.
     */
    public static Dialog connectingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.activity_connection_connecting));
        // A touch outside does not close it; the back key still does, since the dialog stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void setPopupWindow(View view) {
        disPopupWindow();
        popupView = view;
        // Focusable, so the list and buttons get touches and the back key reaches the popup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup, or back, close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Puts the prefilled text in the edit field, with the cursor at its end, and pads it inside
     * the dialog.
     */
    private static View wrapEditText(Context context, EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        FrameLayout frame = new FrameLayout(context);
        int padding = dp(context, 20);
        frame.setPadding(padding, 0, padding, 0);
        frame.addView(editText);
        return frame;
    }

    /**
     * Shows the text dialog with the keyboard open for its edit field.
     */
    private static AlertDialog showWithKeyboard(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        // The mode must be set before show so the keyboard opens together with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        return dialog;
    }

    private static int dp(Context context, int value) {
        // Example: 12 dp at density 2.0 is 24 pixels; any fraction is dropped.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
