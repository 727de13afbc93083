/*
 * Provides the shared base for screens in this app. onCreate fixes the order: inflate
 * getContentView, bind views with ButterKnife, keep the soft keyboard hidden, colour the status
 * bar on Lollipop and later, run the initTopBar, initView and initVar hooks, then register with
 * MyApp. onDestroy unbinds, unregisters the Bluetooth receiver when one is set and removes the
 * activity from MyApp. The inner receiver drops the printer connection when a Bluetooth link goes
 * down.
 */
package prt.no.utility.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import prt.no.utility.R;
import prt.no.utility.app.MyApp;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.Print;

public abstract class BaseActivity extends AppCompatActivity {
  protected RelativeLayout mToolbar;
  protected TextView mTvToolbarTitle;
  protected TextView mTvToolbarBack;

  Unbinder unbinder;
  private BluetoothBroadcastReceiver bluetoothBroadcastReceiver;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    // Subclasses must override getContentView, because the default -1 is not a valid layout id.
    setContentView(getContentView());
    // Binding must follow setContentView so that the views exist. The hooks run afterwards, which
    // lets subclasses use the bound fields.
    unbinder = ButterKnife.bind(this);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(getResources().getColor(R.color.colorAccent));
    }
    initTopBar();
    initView();
    initVar();
    MyApp.getInstance().AddActivity(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This releases the bindings made in onCreate; the fields are null afterwards.
    unbinder.unbind();
    if (bluetoothBroadcastReceiver != null)
      unregisterReceiver(bluetoothBroadcastReceiver);
    MyApp.getInstance().RemoveActivity(this);
  }

  /**
   * Reads the first line of /proc/<pid>/cmdline. trim strips the trailing NUL separators as well
   * as whitespace, since it removes every character at or below a space. Any error is printed and
   * null is returned.
   */
  private static String getProcessName(int pid) {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
      String processName = reader.readLine();
      if (!TextUtils.isEmpty(processName)) {
        processName = processName.trim();
      }
      return processName;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }
    return null;
  }

  /**
   * 初始化布局
   */
  @LayoutRes
  protected int getContentView() {
    return -1;
  }

  /**
   * 初始化自定义标题栏信息
   */
  protected void initTopBar() {
  }

  /**
   * 初始化View
   */
  protected void initView() {
  }

  /**
   * 初始化获取变量
   */
  protected void initVar() {
  }

  public class BluetoothBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Only ACL disconnects are handled. The printer is disconnected only when Print reports an
      // active connection whose type is "Bluetooth"; other link types are left alone.
      if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
        //打印机已配对但没连接,连接后的断开
        if (Print.isConnection && Print.print != null && Print.print.getPrintConnectionType().equals("Bluetooth")) {
          LogUtil.d("BluetoothBroadcastReceiver:Bluetooth close");
          Print.disConnection();
        }
      }
    }
  }
}
