/*
 * Static helpers that read Print's shared connection state to label a TextView with the printer
 * name and to pick which screen to open next.
 */
package prt.no.utility.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import prt.no.utility.R;
import prt.no.utility.activity.test.ConnectedActivity;
import prt.no.utility.activity.test.Connection2Activity;

public class ActivityUtilitys {

    /**
     * 主线程更新打印机状态
     */
    public static void PrintStatus(final Context context, final TextView textView) {
        // The context must be an Activity, or the cast throws ClassCastException; a finishing
        // Activity is left untouched.
        if (((Activity) context).isFinishing()) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Print.isConnection && Print.print != null) {
                    //已经连接过
                    textView.setText(context.getString(R.string.item_title_print) + ":" + Print.print.getPrintName());
                } else {
                    //还未连接
                    textView.setText(context.getString(R.string.item_title_print) + ":" + context.getString(R.string.activity_save_setting_noting));
                }
            }
        });
    }


    /**
     * 启动连接状态页面
     */
    public static void startActivityPrintStatus(Context context) {
        // Connected with a printer object goes to ConnectedActivity; anything else, including
        // isConnection true with print null, goes to Connection2Activity.
        if (Print.isConnection && Print.print != null) {
            //已经连接过
            Intent intent = new Intent(context, ConnectedActivity.class);
            context.startActivity(intent);
        } else {
            //还未连接
            Intent intent = new Intent(context, Connection2Activity.class);
            context.startActivity(intent);
        }
        ((Activity) context).finish();
    }
}
