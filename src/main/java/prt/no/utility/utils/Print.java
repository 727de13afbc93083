/*
 * Static bridge between the app's screens and a printer driven through HPRTPrinterHelper. Each
 * public method sends one or a few commands, sometimes reads a reply, and turns the outcome into a
 * boolean, an int code, a string, a byte array, a list or a model object. The int portConnection
 * argument chooses which command set is used. A value with no branch does nothing and returns that
 * method's neutral result, usually true, -1, the empty string or null. Most failed writes and
 * exceptions go through setDisconnection, which clears the shared isConnection flag and shows a
 * send-failure toast, while PageWidth is refreshed by the width getter and setter. Several
 * connection-0 setters wrap their command between printStart, which must receive an acknowledging
 * reply before anything else is sent, and printEnd. Others take a two-byte settings array, change
 * some bits of one byte and write both bytes back behind the prefix 0x12, 0x27, 0x77.
 */
package prt.no.utility.utils;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.app.MyApp;
import prt.no.utility.model.PrintModel;
import prt.no.utility.model.ScanWifiData;
import prt.no.utility.model.WifiModel;

/**
 * Every member is static, so all callers share one connection flag, one page width and one printer
 * model reference. Nothing here is synchronised, so two threads issuing commands at once would
 * send their writes and reads over the same port with nothing to keep them apart.
 */
public class Print {
    /**
     * Connection flag read by IsConnection. Within this class it is only ever cleared, by
     * setDisconnection after a failed exchange and by disConnection, so whatever code opens the
     * port has to set it to true.
     */
    public static boolean isConnection = false;

    public static int printBuzzer = 0;

    public static int printCut;

    //黑标检测
    public static boolean printBlackMark = false;

    public static boolean isCut;

    /**
     * Printable width last reported or chosen. It starts at 576 and is overwritten only by
     * getPrintWidth and setPrintWidth, always with one of 360, 384, 416, 512 or 576.
     */
    public static int PageWidth = 576;

    public static boolean isBuzzer = false;

    /**
     * Printer model reference. disConnection sets it to null, so code reading it after a
     * disconnect has to handle null.
     */
    public static PrintModel print;

    public static int printResolution;

    /**
     * Guard for screens: when the flag is false it also shows the please-connect toast, so a
     * caller only has to return. It does not probe the port, so a link that dropped without a
     * failed write still reads as connected.
     */
    public static boolean IsConnection() {
        if (!isConnection) {
            // The toast and the string both come from MyApp.getMyappActivity(), so this needs that
            // activity to be available when it is called. The same holds for every toast in this
            // class.
            ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_please_connection));
            return false;
        } else {
            return true;
        }
    }
    /**
     * Connection 0 and connection 1 run the same write; any other value returns true without
     * touching the port. A -1 result and an exception are treated alike: setDisconnection clears
     * the flag and shows the send-failure toast before false is returned.
     */
    public static boolean PrintSelf(int portConnection) {
        if (portConnection == 0)
        {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }else if(portConnection == 1)
        {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }



    /**
     * Turns amount into one SetCharacterSize byte whose two hex digits both equal amount minus 1,
     * so amount 3 gives 0x22 and amount 8 gives 0x77. Only connection 0 sends anything; other
     * connections return true.
     */
    public static boolean PrintTextEnlarge(int portConnection, int amount) {
         int ch = 0;
        if (portConnection == 0) {
            // Amounts outside 2 to 8 match no case, so ch stays 0 and that 0 is still sent. Amount
            // 1 and any out-of-range value therefore produce the same command.
            switch (amount) {
                case 2:
                    ch = 0x11;
                    break;
                case 3:
                    ch = 0x22;
                    break;
                case 4:
                    ch = 0x33;
                    break;
                case 5:
                    ch = 0x44;
                    break;
                case 6:
                    ch = 0x55;
                    break;
                case 7:
                    ch = 0x66;
                    break;
                case 8:
                    ch = 0x77;
                    break;
            }
            try {
                // ch is narrowed to a byte, but every value it can hold (0 to 0x77) fits, so the
                // cast never changes it.
                if (HPRTPrinterHelper.SetCharacterSize((byte) ch) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * On connection 0 it sends three writes in a fixed order and stops at the first failure. A
     * failure in the second or third leaves the earlier writes already applied and the later ones
     * unsent. Other connections return true with no I/O.
     */
    public static boolean PrintTextStyle(int portConnection, boolean bold, boolean underline) {
        if (portConnection == 0) {

            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                // String.valueOf keeps a null exception message from throwing a second time inside
                // the catch before setDisconnection runs.
                Log.d("TAG", String.valueOf(ex.getMessage()));
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * @param portConnection
     * @param antiWhite
     * @return
     */
    public static boolean PrintTextAntiWhite(int portConnection, boolean antiWhite) {
       
        // The try wraps the connection test, so an exception from the connection-0 write becomes
        // setDisconnection plus false. Any other connection sends nothing and returns true.
        try {
            if (portConnection == 0) {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean PrintAlignment(int portConnection, int align) {
        
        // align goes to SetJustification unchanged. This wrapper does not check its range, so any
        // limit is whatever the library itself applies.
        try {
            if (portConnection == 0) {
                if (HPRTPrinterHelper.SetJustification(align) == -1) {
                    setDisconnection();
                    return false;
                }
            }
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean PrintSetLeftMargin(int portConnection, int location) {
        
        if (portConnection == 0) {
            // location is multiplied by 8 before it is sent, so location 5 becomes a SetLeftMargin
            // argument of 40. No upper bound is applied, and an int overflow would only appear for
            // locations above about 268 million.
            int le = 8 * location;
            try {
                if (HPRTPrinterHelper.SetLeftMargin(le) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        } 
        return true;
    }

    public static boolean PrintFeed(int portConnection, int byteOfLine) {
        
        try {
            if (portConnection == 0) {
                // Builds a three-byte command whose last byte is byteOfLine cast to byte, so only
                // the low 8 bits survive: 3 stays 3, 260 becomes 4 and 255 is sent as 0xFF.
                byte[] byteCommand = new byte[3];
                byteCommand[0] = 0x1b;
                byteCommand[1] = 0x64;
                byteCommand[2] = (byte) byteOfLine;
                if (HPRTPrinterHelper.WriteData(byteCommand) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }

        return true;
    }

    public static boolean PrintCashBox(int portConnection, int pin) {
        
        try {
            if (portConnection == 0 || portConnection == 1) {
                // Unlike most calls in this class, connections 0 and 1 both use the same library
                // call, with pin passed through unchanged.
                if (HPRTPrinterHelper.OpenCashdrawer(pin) == -1) {
                    setDisconnection();
                    return false;
                }
            }
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static int getPrintCutStatus(int portConnection) {
        
        // Only connection 1 queries the printer; every other value returns -1 without I/O.
        if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                // A null or empty reply returns -1 without setDisconnection, so a printer that
                // stays silent leaves isConnection set. Only a failed write or an exception clears
                // it.
                byte[] backData = HPRTPrinterHelper.ReadData(2000);
                if (backData == null || backData.length == 0) {
                    return -1;
                }
                // The first reply byte is returned signed, so a byte of 0xFF comes back as -1 and
                // looks the same as the failure result.
                return backData[0];
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }
        } else
            return -1;
    }

    public static boolean PrintCutHalf(int portConnection) {
        
        try {
            // Connection 0 only. A single write, with any failure treated as a lost link.
            if (portConnection == 0) {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean PrintCutAll(int portConnection) {
        
        try {
            // Same shape as PrintCutHalf: one connection-0 write, true for every other connection.
            if (portConnection == 0) {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static int getPrintCutCover(int portConnection) {
        
        // Same exchange as getPrintCutStatus: connection 1 only, one write, one read, and the
        // first byte returned signed.
        if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] backData = HPRTPrinterHelper.ReadData(2000);
                if (backData == null || backData.length == 0) {
                    return -1;
                }
                return backData[0];
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }
        } else
            return -1;
    }

    public static boolean setPrintCutCover(int portConnection, int pin) {
        

        // On connection 0 the write sits between printStart and printEnd. If printStart does not
        // get an acknowledged reply, nothing more is sent and false is returned.
        if (portConnection == 0) {
            try {
                if (!printStart())
                    return false;

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }

                if (!printEnd())
                    return false;
            } catch (Exception e) {
                // This catch returns false without setDisconnection, so an exception leaves
                // isConnection untouched. The -1 write paths above do clear it.
                return false;
            }
        } else if (portConnection == 1) {
            try {
                // Connection 1 sends a single write with no bracket and no reply read.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    public static int getPrintCutPower(int portConnection) {
         
        // Connection 1 only. Like the other cut getters, it returns the first reply byte signed
        // and -1 for every failure.
        if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] backData = HPRTPrinterHelper.ReadData(2000);
                if (backData == null || backData.length == 0)
                    return -1;
                return backData[0];
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }

        } else
            return -1;
    }

    public static boolean setPrintCutPower(int portConnection, int power) {
        

            // The connection-0 branch uses the printStart/printEnd bracket. Its catch, like the
            // connection-1 catch, returns false without clearing isConnection.
            if (portConnection == 0) {
                try {
                    if (!printStart())
                        return false;

                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }

                    if (!printEnd())
                        return false;
                } catch (Exception e) {
                    return false;
                }
            }else
            {
                try {
                    if (portConnection == 1) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
            }

        return true;
    }

    /**
     *  设置切纸时的位置
     * @param portConnection 连接方式
     * @param cutPaperType   切纸类型
     * @param length         切刀距离打印纸的距离
     * @return
     */
    public static boolean setPrintCutDistance(int portConnection, int cutPaperType, int length) {
        try {
            if (portConnection == 0) {
                // The third byte is chosen by cutPaperType: 1 picks 0x42 and any other value 0x41.
                // length is cast to byte, so 300 wraps to 44 and 200 is sent as 0xC8.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1D, 0x56, cutPaperType == 1 ? (byte) 0x42 : (byte) 0x41, (byte) length}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception e) {
            setDisconnection();
            return false;
        }
        return true;


    }


    public static boolean PrintPageMode(int portConnection) {
       
        try {
            if (portConnection == 0) {
                // The page-mode methods from here down to PrintPagePrint each pass one library
                // call through on connection 0. This class keeps no page-mode state, so the order
                // of select, clear, area, position, direction and print calls is left entirely to
                // the caller.
                if (HPRTPrinterHelper.SelectPageMode() == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean PrintPageClear(int portConnection) {
        
        try {
            if (portConnection == 0) {
                // Connection 0 only; a -1 from the library is handled the same way as a failed raw
                // write.
                if (HPRTPrinterHelper.ClearPageModePrintAreaData() == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    /**
     * 设置打印区域
     */
    public static boolean PrintPageArea(int portConnection, int x, int y, int width, int height) {
        
        try {
            if (portConnection == 0) {
                // x, y, width and height are forwarded unchanged. No bounds check against
                // PageWidth is made here.
                if (HPRTPrinterHelper.SetPageModePrintArea(x, y, width, height) == -1) {
                    setDisconnection();
                    return false;
                }
            }
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean PrintPagesetXY(int portConnection, int X, int Y) {
        
        try {
            if (portConnection == 0) {
                // X and Y go to SetPageModeAbsolutePosition as given; other connections return
                // true untouched.
                if (HPRTPrinterHelper.SetPageModeAbsolutePosition(X, Y) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean PrintPageDirection(int portConnection, int value) {
        
        try {
            if (portConnection == 0) {
                // value goes to SetPageModePrintDirection unchanged, with no range check in this
                // wrapper.
                if (HPRTPrinterHelper.SetPageModePrintDirection(value) == -1) {
                    setDisconnection();
                    return false;
                }
            }
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean PrintPagePrint(int portConnection) {
        
        try {
            if (portConnection == 0) {
                // A single library call on connection 0. As with the other page-mode wrappers, a
                // -1 or an exception clears the connection.
                if (HPRTPrinterHelper.PrintAndReturnStandardMode() == -1) {
                    setDisconnection();
                    return false;
                }
            } 

        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean PrintText(String value) {
        
        try {
            // There is no portConnection argument, so this sends on whatever port is open. A CR LF
            // pair is appended, so "Total" goes out as "Total\r\n", and through string
            // concatenation a null value is sent as the text "null" followed by CR LF.
            if (HPRTPrinterHelper.PrintText(value + "\r\n") == -1)
            {
                setDisconnection();
                return false;
            }
        } catch (Exception e) {
            setDisconnection();
            return false;
        }
        return true;
    }

    /**
     * 返回NV打印图片数
     * @param portConnection 连接方式
     * @param datalist       NV图片数据集合
     */
    public static int getImageList(int portConnection, List<byte[]> datalist) {
        
       
        try {

            if (portConnection == 0) {
                // The count from RefreshImageList is returned as it is; only -1 from the library
                // is treated as a lost link.
                int count = HPRTPrinterHelper.RefreshImageList(datalist);
                if (count == -1) {
                    setDisconnection();
                    return -1;
                }
                return count;
            } 
        } catch (Exception ex) {
            setDisconnection();
            return -1;
        }
        // Connections other than 0 reach this return and get -1, the same value as a failure.
        return -1;
    }

    //下载NV图形到打印机
    public static boolean ImageDownload(int portConnection, Bitmap bit) {
        
       
        try {
            if (portConnection == 0) {
                // The bitmap goes to DownLoadNVImage unchanged; this wrapper does no size or
                // format checks.
                if (HPRTPrinterHelper.DownLoadNVImage(bit) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    //获取新NV图形ID号
    public static String getNVImageNo() {
        
        String no = "";
        byte[] bt = null;
        // The try covers only building the buffer and calling CreateNewImageNo. An exception there
        // clears the connection and returns the empty string.
        try {
            String mystring = String.format("", 1);
            bt = mystring.getBytes();
            HPRTPrinterHelper.CreateNewImageNo(bt);
        } catch (Exception ex) {
            setDisconnection();
            return "";
        }
        // bt is converted only if it holds exactly two bytes after the call. Each byte has 0x30
        // subtracted, which turns the digit characters into numbers, so bytes 0x30 and 0x37 give
        // "0" and "7", joined as "07". Any other length returns no unchanged.
        if (bt != null && bt.length == 2) {
            no = (bt[0] - 0x30) + "" + (bt[1] - 0x30);
        }
        return no;
    }

    //打印机内置NV图形存储大小
    public static boolean ImageStoreCapacity(int portConnection, int arr[]) {
        
        try {
            if (portConnection == 0) {
                // The boolean reports only whether the query call succeeded; nothing in this
                // method reads arr afterwards.
                if (HPRTPrinterHelper.QueryNVStoreCapacity(arr) == -1) {
                    setDisconnection();
                    return false;
                }
            }
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }


    //打印机NV图形剩余存储大小
    public static boolean ImageStoreRemainingCapacity(int portConnection, int arr[]) {
        
        try {
            if (portConnection == 0) {
                // Same contract as ImageStoreCapacity: success of the call is returned and arr is
                // left to the caller to read.
                if (HPRTPrinterHelper.QueryNVStoreRemainingCapacity(arr) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    //删除存储的NV图形
    public static boolean ImageDeleteAll(int portConnection) {
        
        try {
            if (portConnection == 0) {
                // One library call on connection 0, with no confirmation read back from the
                // printer.
                if (HPRTPrinterHelper.DeleteAllNVImage() == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    //删除指定的存储的NV图形
    public static boolean ImageDeleteSpecified(int portConnection, String no) {
        
        try {
            if (portConnection == 0) {
                // no is passed through as a string; this wrapper does not check its format.
                if (HPRTPrinterHelper.DeleteSpecifiedNVImage(no) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    //打印已存储的NV图形
    public static boolean ImagePrint(int portConnection, String no, int mode) {
        
        try {
            if (portConnection == 0) {
                // no and mode are forwarded unchanged to PrintNVImage.
                if (HPRTPrinterHelper.PrintNVImage(no, mode) == -1) {
                    setDisconnection();
                    return false;
                }
            }
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean BarcodePrint(int portConnection, int type, String data, int width, int height, int hriPosition, int alignment) {
        
        try {
            if (portConnection == 0) {
                // All six layout arguments reach PrintBarCode as given. This wrapper does not
                // check data against type.
                if (HPRTPrinterHelper.PrintBarCode(type, data, width, height, hriPosition, alignment) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean QRcodePrint(int portConnection, String data, int size, int errorLevel, int alignment) {
        
        try {
            if (portConnection == 0) {
                // data, size, errorLevel and alignment are forwarded unchanged; only connection 0
                // prints.
                if (HPRTPrinterHelper.PrintQRCode(data, size, errorLevel, alignment) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    //打印PDF417码
    public static boolean PDF417Print(int portConnection, String data, int columns, int rows, int width, int height, int errorMode, int errorLevel, int option) {
        

        if (portConnection == 0) {
            try {
                // Every numeric argument is narrowed to a byte, so values from 128 to 255 arrive
                // as negative bytes and larger values wrap; for example, columns 300 is sent as
                // 44.
                if (HPRTPrinterHelper.PrintPDF417(data, (byte) columns, (byte) rows, (byte) width, (byte) height, (byte) errorMode, (byte) errorLevel, (byte) option) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

  
    public static String getPrintBluetoothName(int portConnection) {
        String bluetoothName = "";
        
        // Connections 0 and 1 run the same write, read and conversion. A null or empty reply
        // returns the empty string without clearing the connection, and callers cannot tell it
        // apart from an empty name.
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return "";
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0)
                    return "";
                // Only a non-empty reply reaches OtherTool.subStartByte, which produces the
                // returned name.
                bluetoothName = OtherTool.subStartByte(temp, "");
            } catch (Exception ex) {
                setDisconnection();
                return "";
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return "";
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0)
                    return "";
                bluetoothName = OtherTool.subStartByte(temp, "");
            } catch (Exception ex) {
                setDisconnection();
                return "";
            }
        }
        return bluetoothName;
    }


    /**  设置蓝牙名称
     * @param portConnection
     * @return
     */
    public static boolean setPrintBluetoothName(int portConnection, String bluetoothName) {
        
		if(portConnection == 0)
		{
            try {
            // The name goes out in two writes: a header write, then a fixed-size buffer of 16
            // bytes on connection 0 or 32 bytes on connection 1.
            if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                setDisconnection();
                return false;
            }
            // A new byte array is zero-filled, so a shorter name is padded with zero bytes: "Shop"
            // on connection 0 sends 4 name bytes followed by 12 zeros.
            byte[] sendbuff = new byte[16];
            // getBytes uses the platform default charset, so the byte count, and therefore where
            // the cut falls, depends on that charset. A multi-byte character that straddles the
            // limit is split.
            byte[] bytes=bluetoothName.getBytes();
            // Longer names keep only their first 16 bytes. A name of exactly 16 bytes goes through
            // the copy loop and fills the buffer completely.
            if(bytes.length>16)
            {
                sendbuff=OtherTool.subByte(bytes,0,16);
            }else
            {
                for (int i=0;i<bytes.length;i++)
                {
                    sendbuff[i]=bytes[i];
                }
            }

            if (HPRTPrinterHelper.WriteData(sendbuff) == -1) {
                setDisconnection();
                return false;
            }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
		}else if(portConnection == 1)
		{
            try {
            if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                setDisconnection();
                return false;
            }
            // Connection 1 uses the same padding and truncation with a 32-byte limit, so a 40-byte
            // name keeps its first 32 bytes.
            byte[] sendbuff = new byte[32];
            byte[] bytes=bluetoothName.getBytes();
            if(bytes.length>32)
            {
                sendbuff=OtherTool.subByte(bytes,0,32);
            }else
            {
                for (int i=0;i<bytes.length;i++)
                {
                    sendbuff[i]=bytes[i];
                }
            }
            if (HPRTPrinterHelper.WriteData(sendbuff) == -1)
            {
                setDisconnection();
                return false;
            }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
		}
        return true;
    }

    /**获取蓝牙配置的密码
     * @param portConnection
     * @return
     */
    public static String getPrintBluetoothPassword(int portConnection) {
        String bluetoothPassword = "";
        
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return "";
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                // Connection 0 accepts only a reply of exactly four bytes, while connection 1
                // below accepts any non-empty reply. Both convert the reply through
                // OtherTool.subStartByte.
                if (temp == null || temp.length != 4)
                    return "";
                bluetoothPassword = OtherTool.subStartByte(temp, "");
            } catch (Exception ex) {
                setDisconnection();
                return "";
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return "";
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0)
                    return "";
                bluetoothPassword = OtherTool.subStartByte(temp, "");
            } catch (Exception ex) {
                setDisconnection();
                return "";
            }
        }
        return bluetoothPassword;
    }

    /** 设置蓝牙密码
     * @param portConnection
     * @return
     */
    public static boolean setPrintBluetoothPassword(int portConnection, String bluetoothPassword) {
        

        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                // Both connections use a 4-byte buffer: "123456" is cut to its first four bytes,
                // and "12" is sent as two bytes followed by two zeros.
                byte[] sendbuff = new byte[4];
                byte[] bytes=bluetoothPassword.getBytes();
                if(bytes.length>4)
                {
                    sendbuff=OtherTool.subByte(bytes,0,4);
                }else
                {
                    for (int i=0;i<bytes.length;i++)
                    {
                        sendbuff[i]=bytes[i];
                    }
                }

                if (HPRTPrinterHelper.WriteData(sendbuff) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                // Same four-byte padding and truncation as the connection-0 branch, after a header
                // write of its own.
                byte[] sendbuff = new byte[4];
                byte[] bytes=bluetoothPassword.getBytes();
                if(bytes.length>4)
                {
                    sendbuff=OtherTool.subByte(bytes,0,4);
                }else
                {
                    for (int i=0;i<bytes.length;i++)
                    {
                        sendbuff[i]=bytes[i];
                    }
                }
                if (HPRTPrinterHelper.WriteData(sendbuff) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }

        return true;
    }

    /**
     * 报告打印机是否建立蓝牙密码
     */
    public static int getIsBluetoothPassword(int portConnection) {
        // Starts at -1 so early exits and unsupported connections all report -1.
        int isPassword = -1;
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                // Connection 0 needs exactly one reply byte; connection 1 takes the first byte of
                // any non-empty reply. The byte is returned signed in both cases.
                if (temp == null || temp.length != 1)
                    return -1;
                isPassword = temp[0];
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0)
                    return isPassword;
                isPassword = temp[0];
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }
        }
        return isPassword;
    }

    /**
     *  设置蓝牙密码是否开启
     */
    public static boolean setIsBluetoothPassword(int portConnection, boolean isPassword) {
        

        if (portConnection == 0) {
            try {
                // Both connections send one write each; a failure or an exception clears the
                // connection.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }

        return true;
    }

    /**获取蓝牙地址
     * @param portConnection  连接方式
     */
    public static byte[] getPrintBluetoothAddress(int portConnection) {
        // null is the result for every failure and for unsupported connections, so callers have to
        // null-check.
        byte[] bluetoothAddress = null;
        
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                // Connection 0 needs a reply of exactly 34 bytes and keeps the 6 bytes starting at
                // offset 16. Any other length returns null without clearing the connection.
                if (temp == null || temp.length != 34)
                    return null;
                bluetoothAddress = OtherTool.subByte(temp,16,6);
            } catch (Exception ex) {
                setDisconnection();
                return null;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return bluetoothAddress;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                // Connection 1 needs exactly 12 reply bytes. They are turned into a String with
                // the default charset and handed to OtherTool.HexToByte, whose output is returned.
                if (temp == null || temp.length != 12)
                    return bluetoothAddress;
                bluetoothAddress = OtherTool.HexToByte(new String(temp));
            } catch (Exception ex) {
                setDisconnection();
                return bluetoothAddress;
            }
        }
        return bluetoothAddress;
    }

    /**获取USB设置
     * @param portConnection 连接方式
    */
    public static int getPrintUSB(int portConnection) {
        // 0 is both the failure result and a possible setting, so a failed read cannot be told
        // apart from a reported 0.
        int usbCache = 0;
        

        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return 0;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0)
                    return 0;
                // The setting is the second-to-last reply byte. A one-byte reply makes that index
                // -1, which throws and is handled by the catch: setDisconnection runs and 0 is
                // returned.
                usbCache = temp[temp.length - 2];
            } catch (Exception ex) {
                setDisconnection();
                return 0;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return  0;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0)
                    return 0;
                // '1' minus the reply byte turns the character '1' into 0 and '0' into 1. Any
                // other byte gives a value outside 0 and 1; for example, '2' gives -1.
                usbCache = '1' - temp[0];
            } catch (Exception ex) {
                setDisconnection();
                return usbCache;
            }
        }
        return usbCache;
    }

    /** 设置USB
     * @param portConnection 连接方式
     * @return
     */
    public  static boolean SetPrintUSB(int portConnection,int set) {
       
        if (portConnection == 0) {
            try {
                // Connection 0 wraps its write between printStart and printEnd. Connection 1 below
                // sends a single write with no acknowledgement step.
                if (!printStart())
                    return false;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                if (!printEnd())
                    return false;
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }


    /**
     * 获取网络设置
     * @param portConnection
     * @return
     */
    public static List<byte[]> getPrintEthernet(int portConnection)
    {
        // On connections 0 and 1 the result is null for any failure and a five-element list on
        // success. Other connections get an empty list, so callers have to check for both null and
        // empty.
        List<byte[]> ethernetData = new ArrayList<>();
       
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                // A reply shorter than 23 bytes shows the data-error toast and returns null
                // without clearing the connection.
                if (temp == null || temp.length < 23) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return null;
                }
                // The five segments are taken from the end of the reply. Their start offsets are
                // len-19, len-15, len-11, len-7 and len-1, with lengths 4, 4, 4, 6 and 1. For a
                // 23-byte reply the starts are 4, 8, 12, 16 and 22, so the segments cover the last
                // 19 bytes with no gap.
                ethernetData.add(OtherTool.subByte(temp,temp.length-19,4));
                ethernetData.add(OtherTool.subByte(temp,temp.length-15,4));
                ethernetData.add(OtherTool.subByte(temp,temp.length-11,4));
                ethernetData.add(OtherTool.subByte(temp,temp.length-7,6));
                ethernetData.add(OtherTool.subByte(temp,temp.length-1,1));
            } catch (Exception ex) {
                setDisconnection();
                return null;
            }
        } else if (portConnection == 1) {
            try {
                // Connection 1 runs five separate write-and-read rounds and stops at the first
                // failure. Because every failure returns null, a partial list is never returned.
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length != 4) {
                    return null;
                }
                // Each 4-byte reply is stored in reverse, so a reply 1, 2, 3, 4 is kept as 4, 3,
                // 2, 1. setPrintEthernet reverses it again on connection 1, so a read-then-write
                // round trip restores the original order.
                ethernetData.add(new byte[]{temp[3], temp[2], temp[1], temp[0]});

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length != 4) {
                    return null;
                }
                ethernetData.add(new byte[]{temp[3], temp[2], temp[1], temp[0]});

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length != 4) {
                    return null;
                }
                ethernetData.add(new byte[]{temp[3], temp[2], temp[1], temp[0]});

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                // This reply must be exactly 8 bytes, and only its first 6 are kept.
                if (temp == null || temp.length != 8) {
                    return null;
                }
                ethernetData.add(OtherTool.subByte(temp, 0, 6));

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length != 1) {
                    return null;
                }
                // The single byte is stored plus one, and setPrintEthernet subtracts one before
                // sending. A printer value of 0 therefore shows up here as 1 and is written back
                // as 0.
                byte DHCP = (byte) (temp[0] + 1);
                ethernetData.add(new byte[]{DHCP});

            } catch (Exception ex) {
                setDisconnection();
                return null;
            }
        }
        return ethernetData;
    }

    /**
     *  设置网络
     * @param portConnection
     * @param temp
     * @return
     */
    public static boolean setPrintEthernet(int portConnection,byte[] temp) {
        
        if (portConnection == 0) {
            try {
            // Connection 0 sends a header write and then temp exactly as given, so the caller has
            // to supply it already in the printer's layout.
            if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                setDisconnection();
                return false;
            }

            if (HPRTPrinterHelper.WriteData(temp)== -1) {
                setDisconnection();
                return false;
            }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 1) {
            try {
                // Connection 1 needs temp to hold at least 13 bytes: three groups of four at
                // offsets 0, 4 and 8, plus one byte at 12. A shorter array throws
                // ArrayIndexOutOfBoundsException, which the catch reports as a disconnection. Each
                // group gets its own header write and is sent in reverse byte order.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{temp[3], temp[2], temp[1], temp[0]}) == -1) {
                    setDisconnection();
                    return false;
                }

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{temp[7], temp[6], temp[5], temp[4]}) == -1) {
                    setDisconnection();
                    return false;
                }

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{temp[11], temp[10], temp[9], temp[8]}) == -1) {
                    setDisconnection();
                    return false;
                }

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                // temp[12] minus one undoes the plus one added by getPrintEthernet. The
                // subtraction happens in int and is cast back, so 0 becomes 0xFF.
                if (HPRTPrinterHelper.WriteData(new byte[]{(byte) (temp[12] - 1)}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }



    /**
     * 设置串口配置参数
     *
     * @return
     */
    public static boolean setPrintSerialSetting(int portConnection, byte[] temp) {
        
        if (portConnection == 0) {
            try {
            // Connection 0 only. After the header, the caller's bytes are written unchanged.
            if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                setDisconnection();
                return false;
            }

            // A -1 from this second write returns false without setDisconnection, unlike the
            // header write just before it.
            if (HPRTPrinterHelper.WriteData(temp) == -1) {
                return false;
            }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;

    }

    public static byte[] getPrintDialdata(int portConnection) {
        byte[] temp = null;
        
        // On connection 0 the raw reply is returned when it has at least two bytes, otherwise
        // null. The two-byte array setters further down accept exactly two bytes, while this
        // method also passes longer replies.
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length < 2)
                    return null;
            } catch (Exception e) {
                // An exception can only come from WriteData or ReadData, before temp is assigned,
                // so this path also returns null.
                setDisconnection();
                return temp;
            }
        }
        return temp;
    }

    public static int getPrintBuzzerStatus(int portConnection) {
        // Connection 1 only. The single reply byte is returned signed, and a reply of any other
        // length gives -1.
        if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length != 1)
                    return -1;
                else
                    return temp[0];
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }
		}
        return -1;
    }

    /**
     * 获取波特率
     * @param portConnection
     * @return
     */
    public static int getPrintBaudrate(int portConnection) {
        if (portConnection == 1 || portConnection == 2) {
            try {
                // Connections 1 and 2 share a request made of a fixed prefix, then a byte that is
                // 1 for connection 1 and 0 for connection 2, then three trailing bytes. The last
                // of these is 0x04 here and 0x01 in the one-byte getters below, matching the reply
                // length each one then demands.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x67, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A,
                        (byte) (portConnection == 1 ? 1 : 0), 0x6C, 0x00, 0x04}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length != 4) {
                    return -1;
                } else {
                    // The four reply bytes are compared with seven fixed patterns, which map in
                    // order to indices 0 to 6. A reply matching none of them falls out of the
                    // chain to the final -1, the same result as a failure, and no toast is shown.
                    if (temp[0] == 0x60 && temp[1] == 0x09 && temp[2] == 0x00 && temp[3] == 0x00) {
                        return 0;
                    } else if (temp[0] == (byte) 0xC0 && temp[1] == 0x12 && temp[2] == 0x00 && temp[3] == 0x00) {
                        return 1;
                    } else if (temp[0] == (byte) 0x80 && temp[1] == 0x25 && temp[2] == 0x00 && temp[3] == 0x00) {
                        return 2;
                    } else if (temp[0] == 0x00 && temp[1] == 0x4b && temp[2] == 0x00 && temp[3] == 0x00) {
                        return 3;
                    } else if (temp[0] == 0x00 && temp[1] == (byte) 0x96 && temp[2] == 0x00 && temp[3] == 0x00) {
                        return 4;
                    } else if (temp[0] == 0x00 && temp[1] == (byte) 0xe1 && temp[2] == 0x00 && temp[3] == 0x00) {
                        return 5;
                    } else if (temp[0] == 0x00 && temp[1] == (byte) 0xc2 && temp[2] == 1 && temp[3] == 0x00) {
                        return 6;
                    }
                }
            } catch (Exception e) {
                setDisconnection();
                return -1;
            }
        }
        return -1;
    }

    /**
     * 获取数据位
     *  @param portConnection
     *  @return
     */
    public static int getPrintbit(int portConnection) {
        if (portConnection == 1 || portConnection == 2) {
            try {
                // Same request layout as getPrintBaudrate, with a different key byte and a
                // one-byte reply.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x67, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A,
                        (byte) (portConnection == 1 ? 1 : 0), 0x6F, 0x00, 0x01}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length != 1) {
                    return -1;
                } else {
                    // The reply byte 0x08 maps to 1 and 0x07 to 0. Any other byte skips both
                    // branches and returns -1.
                    if (temp[0] == 0x08) {
                        return 1;
                    } else if (temp[0] == 0x07) {
                        return 0;
                    }
                }
            } catch (Exception e) {
                setDisconnection();
                return -1;
            }
        }
        return -1;
    }

    /**
     *  获取效验
     * @param portConnection
     * @return
     */
    public static int getPrintCheck(int portConnection) {
        if (portConnection == 1 || portConnection == 2) {
            try {
                // Same one-byte request layout as getPrintbit, with its own key byte.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x67, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A,
                        (byte) (portConnection == 1 ? 1 : 0), 0x6D, 0x00, 0x01}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length != 1) {
                    return -1;
                } else {
                    // The reply byte is returned unchanged, not remapped. setPrintSerialSetting
                    // sends check 0, 1 and other as bytes 0, 2 and 1 on these connections, so a
                    // raw 2 read here corresponds to check argument 1 there.
                    return temp[0];
                }
            } catch (Exception e) {
                setDisconnection();
                return -1;
            }
        }
        return -1;
    }

    /**
     * 获取流控
     * @param portConnection
     * @return
     */
    public static int getPrintFlowControl(int portConnection) {
        if (portConnection == 1 || portConnection == 2) {
            try {
                // One-byte request on connections 1 and 2.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x67, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A,
                        (byte) (portConnection == 1 ? 1 : 0), 0x70, 0x00, 0x01}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length != 1) {
                    return -1;
                } else {
                    // The raw byte is returned. setPrintSerialSetting writes flow back as a byte
                    // without remapping on these connections.
                    return temp[0];
                }
            } catch (Exception e) {
                setDisconnection();
                return -1;
            }
        }
        return -1;
    }

    /**
     * 设置串口配置参数
     * @param portConnection
     * @return
     */
    public static boolean setPrintSerialSetting(int portConnection, byte[] dialData, int flow, int bit, int check, int baudrate) {
        
        // Connection 0 rewrites one settings byte: it copies dialData[0], changes the bit fields
        // controlled by flow, bit, check and baudrate, and sends it with dialData[1] behind the
        // 0x12, 0x27, 0x77 prefix.
        if (portConnection == 0) {
            try {
                // dialData must be exactly two bytes; anything else returns false with no I/O. A
                // null array throws inside the try and is reported as a disconnection.
                if (dialData.length != 2)
                    return false;

                int t = 0x00;
                // The byte is sign-extended into an int, so a stored 0x90 becomes a negative int.
                // The masks only change bits within the low byte, and the cast when sending keeps
                // just the low 8 bits, so the extension never reaches the printer.
                t = dialData[0];

                // Bit 0x02 follows flow and bit 0x04 follows bit: 0 clears the bit and any other
                // value sets it.
                if (flow == 0) {
                    t &= ~0x02;
                } else {
                    t |= 0x02;
                }

                if (bit == 0) {
                    t &= ~0x04;
                } else {
                    t |= 0x04;
                }

                // The two bits under 0x18 follow check: 0 clears both, 1 leaves only 0x08, and any
                // other value sets both.
                if (check == 0) {
                    t &= ~0x18;
                } else if (check == 1) {
                    t &= ~0x18;
                    t |= 0x08;
                } else {
                    t |= 0x18;
                }


                // The top three bits under 0xe0 are cleared and refilled from baudrate. Case 3
                // leaves them 0, and default sets all three without clearing first. Example:
                // dialData[0] 0x00 with flow 1, bit 0, check 1 and baudrate 2 becomes 0x02, then
                // 0x0A, then 0x4A.
                switch (baudrate) {
                    case 0:
                        t &= ~0xe0;
                        t |= 0x20;
                        break;
                    case 1:
                        t &= ~0xe0;
                        t |= 0xa0;
                        break;
                    case 2:
                        t &= ~0xe0;
                        t |= 0x40;
                        break;
                    case 3:
                        t &= ~0xe0;
                        break;
                    case 4:
                        t &= ~0xe0;
                        t |= 0xc0;
                        break;
                    case 5:
                        t &= ~0xe0;
                        t |= 0x80;
                        break;
                    default:
                        t |= 0xe0;
                        break;
                }

                // dialData[1] follows the new byte unchanged. The buzzer, cut, density, resolution
                // and language setters below use the same three-byte prefix and write-back shape.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x12, 0x27, 0x77, (byte) t, dialData[1]}) == -1) {
                    setDisconnection();
                    return false;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                // Success needs a reply of exactly the two characters 'O' then 'K'. Any other
                // reply returns false with no toast and no setDisconnection.
                if (temp == null || temp.length != 2 || temp[0] != 'O' || temp[1] != 'K')
                    return false;

            } catch (Exception e) {
                setDisconnection();
                return false;
            }

        } else if (portConnection == 1 || portConnection == 2) {
            // Connections 1 and 2 set the same four values through separate writes. Each write
            // starts with a fixed prefix and the same connection byte as the getters above. No
            // reply is read, so true only means no write returned -1.
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x73, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A,
                        (byte) (portConnection == 1 ? 1 : 0), 0x6C, 0x00, 0x04}) == -1) {
                    setDisconnection();
                    return false;
                }
                // Baudrate values outside 0 to 6 keep this initial zero-length array, and it is
                // still written.
                byte[] baudrateData = new byte[0];
                switch (baudrate) {
                    case 0:
                        baudrateData = new byte[]{};
                        break;
                    case 1:
                        baudrateData = new byte[]{};
                        break;
                    case 2:
                        baudrateData = new byte[]{};
                        break;
                    case 3:
                        baudrateData = new byte[]{};
                        break;
                    case 4:
                        baudrateData = new byte[]{};
                        break;
                    case 5:
                        baudrateData = new byte[]{};
                        break;
                    case 6:
                        baudrateData = new byte[]{};
                        break;
                    default:
                        break;
                }
                if (HPRTPrinterHelper.WriteData(baudrateData) == -1) {
                    setDisconnection();
                    return false;
                }
                // bit 0 is sent as 8, and any other value as 7.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x73, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A,
                        (byte) (portConnection == 1 ? 1 : 0), 0x6F, 0x00, 0x01, (byte) (bit == 0 ? 8 : 7)}) == -1) {
                    setDisconnection();
                    return false;
                }
                // check 0 is sent as 0, check 1 as 2 and any other value as 1; for example, check
                // 2 sends 1.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x73, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A,
                        (byte) (portConnection == 1 ? 1 : 0), 0x6D, 0x00, 0x01, (byte) (check == 0 ? 0 : check == 1 ? 2 : 1)}) == -1) {
                    setDisconnection();
                    return false;
                }
                // flow is narrowed to a byte with no remapping, so only 0 to 255 pass intact.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x73, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A,
                        (byte) (portConnection == 1 ? 1 : 0), 0x70, 0x00, 0x01, (byte) flow}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 蜂鸣器设置
     * @param portConnection
     * @param temp
     * @param buzzer
     * @return
     */

    public static boolean setPrintBuzzerStatus(int portConnection, byte[] temp, int buzzer) {
        
        // Only connection 0 does any work; other connections return true untouched. A null or
        // wrongly sized temp skips the block and reaches the false below with no toast.
        if (portConnection == 0) {
            try {
                if (temp != null && temp.length == 2) {
                    int t = 0x00;
                    t = temp[1];
                    // buzzer 0 clears bit 0x02 of temp[1], and any other value sets it. Example:
                    // temp[1] 0x05 with buzzer 1 gives 0x07; with buzzer 0 it stays 0x05.
                    if (buzzer == 0) {
                        t &= ~0x02;
                    } else {
                        t |= 0x02;
                    }
                    if (HPRTPrinterHelper.WriteData(new byte[]{0x12, 0x27, 0x77, temp[0], (byte) t}) == -1) {
                        // A failed write here shows the send-failure toast but does not call
                        // setDisconnection, so isConnection stays true.
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_send_fail));
                        return false;
                    }
                    // This reply is awaited with a 1000 argument, half of what the sibling setters
                    // use.
                    byte[] data = HPRTPrinterHelper.ReadData(1000);
                    if (data == null || data.length != 2) {
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_send_fail));
                        return false;
                    } else {
                        // Two two-byte replies count as success: 0x4f, 0x4b (the characters 'O',
                        // 'K') and 0x4e, 0x4f. Any other pair shows the data-error toast and
                        // returns false.
                        if ((data[0] == 0x4f && data[1] == 0x4b) || (data[0] == 0x4e && data[1] == 0x4f)) {
                            return true;
                        } else {
                            ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * 切刀开关
     * @param portConnection     连接方式
     * @param temp
     * @param cut
     * @return
     */
    public static boolean setPrintCutStatus(int portConnection, byte[] temp,boolean cut) {

        // Here cut true clears bit 0x04 and false sets it, the opposite sense to the buzzer bit
        // above. Example: temp[1] 0x05 with cut true gives 0x01; with cut false it stays 0x05.
        if (portConnection == 0) {
            try {
                if (temp != null && temp.length == 2) {
                    int t = 0x00;
                    t = temp[1];
                    if (cut) {
                        t &= ~0x04;
                    } else {
                        t |= 0x04;
                    }
                    // Before writing, replies left in the input are drained by reading with a 200
                    // argument until a read returns nothing, so the read below sees only the
                    // answer to this command. An exception raised while draining lands in the
                    // catch.
                    while (HPRTPrinterHelper.ReadData(200).length > 0) {
                    }
                    if (HPRTPrinterHelper.WriteData(new byte[]{0x12, 0x27, 0x77, temp[0], (byte) t}) == -1) {
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_send_fail));
                        return false;
                    }
                    byte[] data = HPRTPrinterHelper.ReadData(2000);
                    if (data == null || data.length == 0) {
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                        return false;
                    } else {
                        // The reply is judged in the hex-text form produced by
                        // HPRTPrinterHelper.bytetohex, not byte by byte.
                        String receiveData = HPRTPrinterHelper.bytetohex(data);
                        if (receiveData.contains("") || receiveData.contains("")) {
                            return true;
                        } else {
                            ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
            return false;
        } else if (portConnection ==1) {
            // Connection 1 sends a single write and reads no reply.
            try {
                 if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_send_fail));
                    return false;
                }
                return true;
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 设置打印浓度
     * @param portConnection
     * @param temp
     * @param density
     * @return
     */
    public static boolean setPrintDensity(int portConnection, byte[] temp, int density) {

        // Density 1, 2 and 3 select 0x30, 0x00 and 0x10 for the bits under 0x30, and any other
        // value selects 0x20. Example: temp[1] 0x01 with density 3 gives 0x10 | 0x01 = 0x11.
        if (portConnection == 0) {
            try {
                if (temp != null && temp.length == 2) {
                    int t;
                    if (density == 1) {
                        t = 0x30;
                    } else if (density == 2) {
                        t = 0x00;
                    } else if (density == 3) {
                        t = 0x10;
                    } else {
                        t = 0x20;
                    }
                    // Only the density bits change; resolution and the other flags stay.
                    t |= temp[1] & 0xcf;
                    // If the new byte equals the current one, the printer is not contacted and
                    // true is returned.
                    if (temp[1] == t) {
                        return true;
                    }
                    if (HPRTPrinterHelper.WriteData(new byte[]{0x12, 0x27, 0x77, temp[0], (byte) t}) == -1) {
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_send_fail));
                        return false;
                    }
                    byte[] data = HPRTPrinterHelper.ReadData(2000);
                    if (data == null || data.length != 2) {
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                        return false;
                    } else {
                        // Only 0x4f, 0x4b is accepted here, unlike setPrintBuzzerStatus, which
                        // also accepts a second pair.
                        if (data[0] == 0x4f && data[1] == 0x4b) {
                            return true;
                        } else {
                            ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                // The catch only clears the connection and then falls through to the false below.
                setDisconnection();
            }
            return false;
        }
        return true;
    }

    /**
     * 设置分辨率
     * @param portConnection
     * @param temp
     * @param resolution
     * @return
     */
    public static boolean setResolution(int portConnection, byte[] temp, int resolution) {

        // resolution 0 clears the top bit 0x80, and any other value sets it. Example: temp[1] 0x21
        // with resolution 1 gives 0xA1; with resolution 0 it stays 0x21 and nothing is sent.
        if (portConnection == 0) {
            try {
                if (temp != null && temp.length == 2) {
                    int t;
                    if (resolution == 0) {
                        t = temp[1] & 0x7f;
                    } else {
                        t = temp[1] | 0x80;
                    }
                    if (temp[1] == t) {
                        return true;
                    }
                    // The write-back and reply check are the same as in setPrintDensity: a
                    // two-byte 0x4f, 0x4b reply is required.
                    if (HPRTPrinterHelper.WriteData(new byte[]{0x12, 0x27, 0x77, temp[0], (byte) t}) == -1) {
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_send_fail));
                        return false;
                    }
                    byte[] data = HPRTPrinterHelper.ReadData(2000);
                    if (data == null || data.length != 2) {
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                        return false;
                    } else {
                        if (data[0] == 0x4f && data[1] == 0x4b) {
                            return true;
                        } else {
                            ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                setDisconnection();
            }
            return false;
        }
        return true;
    }

    /**
     * 设置语言
     * @param portConnection
     * @param temp
     * @param language
     * @return
     */
    public static boolean setPrintLanguage(int portConnection, byte[] temp, int language) {

        // Connections 0 and 3 are both accepted. Unlike the bit setters, temp[1] is replaced as a
        // whole by 0 or 1, so any other bits it held are dropped.
        if (portConnection == 0 || portConnection == 3) {
            try {
                // A null temp, or one that is not two bytes, returns false before any I/O and
                // without a toast.
                if (temp == null || temp.length != 2) {
                    return false;
                }
                int t;
                if (language == 0) {
                    t = 0;
                } else {
                    t = 1;
                }
                // A language already set means no command is sent; language 5 and language 1 both
                // map to 1, so either is a no-op when temp[1] is 1.
                if (temp[1] == t) {
                    return true;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{0x12, 0x27, 0x77, temp[0], (byte) t}) == -1) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_send_fail));
                    return false;
                }
                byte[] data = HPRTPrinterHelper.ReadData(2000);
                // A reply of two or more bytes is accepted here and then checked in hex-text form.
                if (data == null || data.length < 2) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return false;
                }
                String receiveData = HPRTPrinterHelper.bytetohex(data);
                if (!receiveData.contains("") && !receiveData.contains("")) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 设置分辨率和浓度
     * @param portConnection
     * @param temp
     * @param resolution
     * @param density
     * @param lowBit
     * @return
     */
    public static boolean setPrintResolutionAndDensity(int portConnection, byte[] temp, int resolution, int density, int lowBit) {

        // Three fields of temp[1] change together: the top bit from resolution, bit 0x01 from
        // lowBit and the bits under 0x30 from density. The command is sent only if the byte
        // changed.
        if (portConnection == 0) {
            try {
                if (temp != null && temp.length == 2) {
                    int t;
                    if (resolution == 0) {
                        t = temp[1] & 0x7f;
                    } else {
                        t = temp[1] | 0x80;
                    }
                    if (lowBit == 0) {
                        // Masking with 0xfe clears bit 0. It also drops any sign-extension bits
                        // above bit 7, which the byte cast would discard anyway.
                        t &= 0xfe;
                    } else {
                        t |= 0x01;
                    }
                    // Density 1 sets both bits without clearing, which gives the same result as
                    // clearing first. In the other branches & binds tighter than |, so t & 0xcf |
                    // 0x10 clears the pair and then sets 0x10. Example: temp[1] 0x00 with
                    // resolution 1, lowBit 1 and density 3 gives 0x80, then 0x81, then 0x91.
                    if (density == 1) {
                        t |= 0x30;
                    } else if (density == 2) {
                        t &= 0xcf;
                    } else if (density == 3) {
                        t = t & 0xcf | 0x10;
                    } else {
                        t = t & 0xcf | 0x20;
                    }
                    if (temp[1] == t) {
                        return true;
                    }
                    if (HPRTPrinterHelper.WriteData(new byte[]{0x12, 0x27, 0x77, temp[0], (byte) t}) == -1) {
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_send_fail));
                        return false;
                    }
                    byte[] data = HPRTPrinterHelper.ReadData(2000);
                    if (data == null || data.length != 2) {
                        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                        return false;
                    } else {
                        if (data[0] == 0x4f && data[1] == 0x4b) {
                            return true;
                        } else {
                            ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                setDisconnection();
            }
            return false;
        }
        return true;
    }

    /**
     * 获取打印浓度
     * @param portConnection
     * @return
     */
    public static int getPrintDensity(int portConnection) {
        // Connection 1 only. The first reply byte is returned, and -1 covers unsupported
        // connections, empty replies and exceptions alike.
        if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp != null && temp.length > 0) {
                    return temp[0];
                }
            } catch (Exception e) {
                setDisconnection();
            }
        }
        return -1;
    }

    /**
     * 设置打印浓度
     * @param portConnection
     * @param density
     * @return
     */
    public static boolean setPrintDensity(int portConnection, int density) {
        try {
            if (portConnection == 1) {
                // Connection 1 sends a single write; connection 0 and others return true without
                // I/O.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            }
        } catch (Exception e) {
            setDisconnection();
            return false;
        }
        return true;
    }

    /**
     * 获取分辨率
     * @param portConnection
     * @return
     */
    public static int getPrintResolution(int portConnection) {
        // Same shape as getPrintDensity: connection 1, first reply byte, and -1 otherwise.
        if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp != null && temp.length > 0) {
                    return temp[0];
                }
            } catch (Exception e) {
                setDisconnection();
            }
        }
        return -1;
    }

    /**
     * 设置分辨率
     * @param portConnection
     * @param resolution
     * @return
     */
    public static boolean setPrintResolution(int portConnection, int resolution) {
        try {
            if (portConnection == 1) {
                // Single connection-1 write; a -1 or an exception clears the connection.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            }
        } catch (Exception e) {
            setDisconnection();
            return false;
        }
        return true;
    }

    /**
     * 设置简体中文
     * @param portConnection
     * @return
     */
    public static boolean setPrintSimplifiedChinese(int portConnection) {
        // Connections 0 and 2 each send a single write. Connection 1 and others do nothing and
        // return true.
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 2) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 设置繁体中文
     * @param portConnection
     * @return
     */
    public static boolean setPrintTraditionalChinese(int portConnection) {
        // Same branch layout as setPrintSimplifiedChinese, with its own writes.
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 2) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 获取中文语言
     * @param portConnection
     * @return 1 对应应答字节0x35  0 对应应答字节0x33  -1 其他
     */
    public static int getPrintLanguageChina(int portConnection) {
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                // The value comes from the second reply byte, so a one-byte reply returns -1.
                // Exceptions clear the connection and also end at -1.
                if (temp != null && temp.length > 1) {
                    if (temp[1] == 0x35) {
                        return 1;
                    } else if (temp[1] == 0x33) {
                        return 0;
                    }
                }
            } catch (Exception e) {
                setDisconnection();
            }
        }
        return -1;
    }

    /**
     * 获取语言
     * @param portConnection
     * @return
     */
    public static int getPrintLanguage(int portConnection) {
        if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp != null && temp.length > 0) {
                    // A first byte of 0 returns 0 at once. Otherwise a second query decides: 1 if
                    // its byte is 0, 2 for any other byte. An empty reply at either step gives -1.
                    if (temp[0] == 0) {
                        return 0;
                    }
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return -1;
                    }
                    temp = HPRTPrinterHelper.ReadData(2000);
                    if (temp != null && temp.length > 0) {
                        if (temp[0] == 0) {
                            return 1;
                        } else {
                            return 2;
                        }
                    }
                }
            } catch (Exception e) {
                setDisconnection();
            }
        }
        return -1;
    }

    /**
     * 设置语言
     * @param portConnection
     * @param language
     * @return
     */
    public static boolean setPrintLanguage(int portConnection, int language) {
        if (portConnection == 1) {
            try {
                // Language 2 sends two fixed writes. Any other value sends one write, followed by
                // a second only when language is 1, so 0 sends one write while 1 and 2 send two.
                if (language == 2) {
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }
                } else {
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }
                    if (language == 1) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 获取打印机名称
     * @param portConnection
     * @return
     */
    public static String getPrintName(int portConnection) {
        String name = "";
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return "";
                }
                // Connection 0 converts the reply with OtherTool.subByte, and connection 1 uses
                // OtherTool.subStartByte.
                name = OtherTool.subByte(HPRTPrinterHelper.ReadData(2000), "");
            } catch (Exception e) {
                setDisconnection();
                return "";
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return "";
                }
                name = OtherTool.subStartByte(HPRTPrinterHelper.ReadData(2000), "");
            } catch (Exception e) {
                // This catch does not return early, so after an exception the method falls through
                // and returns name, which is still the empty string.
                setDisconnection();
            }
        }
        return name;
    }

    /**
     * 获取序列号
     * @param portConnection
     * @return
     */
    public static String getPrintSN(int portConnection) {
        String sn = "";
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return "";
                }
                // Same shape as getPrintName: connection 0 uses OtherTool.subByte, and connection
                // 1's catch falls through to return the empty sn.
                sn = OtherTool.subByte(HPRTPrinterHelper.ReadData(2000), "");
            } catch (Exception e) {
                setDisconnection();
                return "";
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return "";
                }
                sn = OtherTool.subStartByte(HPRTPrinterHelper.ReadData(2000), "");
            } catch (Exception e) {
                setDisconnection();
            }
        }
        return sn;
    }

    /**
     * 获取打印机状态（纸仓盖和纸张）
     * @param portConnection
     * @return
     */
    public static String getPrintStatus(int portConnection) {
        String status = "";
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return "";
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp != null && temp.length != 0) {
                    // If bit 0x04 of the first reply byte is set, the cover-open and no-paper
                    // strings are returned together and the second query is skipped. An empty
                    // first reply returns the empty string with no toast.
                    if ((temp[0] & 0x04) == 0x04) {
                        return MyApp.getMyappActivity().getString(R.string.activity_connectedactivity_opencover)
                                + MyApp.getMyappActivity().getString(R.string.activity_connectedactivity_nopaper);
                    }
                    String cover = MyApp.getMyappActivity().getString(R.string.activity_connectedactivity_closecover);
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return "";
                    }
                    byte[] paper = HPRTPrinterHelper.ReadData(2000);
                    if (paper != null && paper.length != 0) {
                        // Both bits of 0x60 must be set to report no paper: 0x60 or 0x7F mean no
                        // paper, while 0x20 or 0x40 alone mean paper.
                        if ((paper[0] & 0x60) == 0x60) {
                            return cover + MyApp.getMyappActivity().getString(R.string.activity_connectedactivity_nopaper);
                        } else {
                            return cover + MyApp.getMyappActivity().getString(R.string.activity_connectedactivity_paper);
                        }
                    }
                    // Reached only when the paper reply is missing or empty. The toast is shown
                    // and the empty string below is returned.
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                }
                return "";
            } catch (Exception e) {
                // After an exception the method falls through to return status, the empty string.
                setDisconnection();
            }
        }
        return status;
    }

    /**
     * 设置代码页
     * @param portConnection
     * @param codepage
     * @return
     */
    public static boolean setPrintCodepage(int portConnection, int codepage) {
        if (portConnection == 0) {
            try {
                // Connection 0 brackets its write with printStart and printEnd; connection 1 sends
                // one unbracketed write.
                if (!printStart())
                    return false;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                if (!printEnd())
                    return false;
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 获取代码页
     * @param portConnection
     * @return
     */
    public static int getPrintCodepage(int portConnection) {
        // -1 means the write failed or threw. -2 covers both unsupported connections and an empty
        // reply, so -2 is not a single failure meaning.
        if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp != null && temp.length > 0) {
                    return temp[0];
                }
            } catch (Exception e) {
                setDisconnection();
                return -1;
            }
        }
        return -2;
    }

    public static boolean setPrintDeformWPC1256(int portConnection, int value) {
        if (portConnection == 0) {
            try {
                // Bracketed on connection 0, like setPrintCodepage; connection 1 sends a single
                // write.
                if (!printStart())
                    return false;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
                if (!printEnd())
                    return false;
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    public static boolean setPrintDeformWPC1258(int portConnection, int value) {
        // Unlike setPrintDeformWPC1256, connection 0 here sends its write without the
        // printStart/printEnd bracket.
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 设置国际字符集
     * @param portConnection
     * @param country
     * @return
     */
    public static boolean setPrintCountry(int portConnection, int country) {
        if (portConnection == 0) {
            try {
                // Connection 0 narrows country to a byte for SelectInternationalCharacterSet.
                // Connection 1 sends a fixed raw write instead.
                if (HPRTPrinterHelper.SelectInternationalCharacterSet((byte) country) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 获取国际字符集
     * @param portConnection
     * @return
     */
    public static int getPrintCountry(int portConnection) {
        // Same return convention as getPrintCodepage: -1 for a failed or throwing write, -2 for an
        // empty reply or unsupported connection.
        if (portConnection == 1) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                if (temp != null && temp.length > 0) {
                    return temp[0];
                }
            } catch (Exception e) {
                setDisconnection();
                return -1;
            }
        }
        return -2;
    }

    /**
     * 设置字体
     * @param portConnection   连接方式
     * @param value           字体代码
     * @return
     */
    public static boolean setPrintFont(int portConnection, int value) {
       
        try {
            if (portConnection == 0) {
                // value is narrowed to a byte for SelectCharacterFont, so only its low 8 bits take
                // effect.
                if (HPRTPrinterHelper.SelectCharacterFont((byte) value) == -1) {
                    setDisconnection();
                    return false;
                }
            }
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static boolean setPrintHRIFont(int portConnection, int value) {
        
        try {
            if (portConnection == 0) {
                // Three-byte command whose last byte is value cast to byte.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1d, 0x66, (byte) value}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }


    public  static int getPrintWidth(int portConnection)
    {
         // The result is a key from 1 to 5 for widths 360, 384, 416, 512 and 576, and PageWidth is
         // updated as a side effect. -1 means a failed write, an exception or a bad-length reply;
         // -2, on connection 0 only, means an empty or unrecognised reply.
         int key = -1;
        
        if (portConnection ==0)
        {
            try {
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)
                {
                    setDisconnection();
                    return -1;
                }
                temp = HPRTPrinterHelper.ReadData(1000);
                if (temp == null || temp.length == 0)
                {
                    return -2;
                }
                // On connection 0 the reply is decoded as text with the default charset. The first
                // branch whose pattern it contains sets both PageWidth and key; no match returns
                // -2 and leaves PageWidth as it was.
                String receiveData = new String(temp);
                if(receiveData.contains(""))
                {
                    PageWidth=360;
                    key=1;
                }else if(receiveData.contains(""))
                {
                    PageWidth=384;
                    key=2;
                }else if(receiveData.contains(""))
                {
                    PageWidth=416;
                    key=3;
                }
                else if(receiveData.contains(""))
                {
                    PageWidth=512;
                    key=4;
                }
                else if(receiveData.contains(""))
                {
                    PageWidth=576;
                    key=5;
                }else
                {
                    return -2;
                }
            } catch (Exception e) {
                // This catch returns -1 without setDisconnection, so an exception here does not
                // clear isConnection.
                return  -1;
            }
        }else if (portConnection ==1)
        {
            try {
                byte[] byteValue =null;
                if (HPRTPrinterHelper.WriteData(new byte[]{})==-1)
                {
                    setDisconnection();
                    return -1;
                }
                byteValue=HPRTPrinterHelper.ReadData(1000);
                // Connection 1 needs exactly two bytes and compares them against five fixed pairs
                // in separate if statements. A pair matching none leaves key at -1 and PageWidth
                // unchanged.
                if (byteValue == null || byteValue.length != 2)
                {
                    return  -1;
                }
                if(byteValue[0] ==0x68 && byteValue[1] ==0x01)
                {
                    PageWidth=360;
                        key=1;
                }
                if(byteValue[0] ==(byte)0x80 && byteValue[1] ==0x01)
                {
                    PageWidth=384;
                    key=2;
                }
                if(byteValue[0] ==(byte)0xA0 && byteValue[1] ==0x01)
                {
                    PageWidth=416;
                    key=3;
                }
                if(byteValue[0] ==0x00 && byteValue[1] ==0x02)
                {
                    PageWidth=512;
                    key=4;
                }
                if(byteValue[0] ==0x40 && byteValue[1] ==0x02)
                {
                    PageWidth=576;
                    key=5;
                }
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }
        }
        return key;
    }

    /**
     * 设置打印宽度
     * @param portConnection
     * @param key
     * @return
     */

    public static boolean setPrintWidth(int portConnection, int key) {
        
        if (portConnection == 0) {
            // On connection 0, keys above 3 are shifted up by one, so key 4 reaches case 5 (512)
            // and key 5 reaches case 6 (576), while keys 1 to 3 map directly. The same values 1 to
            // 5 that getPrintWidth returns therefore select the same widths here.
            if(key > 3)
            {
                key++;
            }
            try {
                if (!printStart())
                    return false;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)
                {
                    setDisconnection();
                    return false;
                }
                if (!printEnd())
                {
                    return false;
                }
                // PageWidth changes only after the bracketed write and printEnd have both
                // succeeded. A key with no case, such as 0 or 7, still sends the commands but
                // leaves PageWidth unchanged.
                switch (key) {
                    case 1:
                        PageWidth = 360;
                        break;
                    case 2:
                        PageWidth = 384;
                        break;
                    case 3:
                        PageWidth = 416;
                        break;
                    case 5:
                        PageWidth = 512;
                        break;
                    case 6:
                        PageWidth = 576;
                        break;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }

        } else if (portConnection == 1) {
            // Connection 1 sends one write per key and updates PageWidth only when that write does
            // not return -1. Keys outside 1 to 5 send nothing and still return true.
            switch (key) {
                case 1:
                    try {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        } else {
                            PageWidth = 360;
                        }
                    } catch (Exception ex) {
                        setDisconnection();
                        return false;
                    }

                    break;
                case 2:
                    try {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        }

                        else {
                            PageWidth = 384;
                        }
                    } catch (Exception ex) {
                        setDisconnection();
                        return false;
                    }

                    break;
                case 3:
                    try {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        }

                        else   {
                            PageWidth = 416;
                        }
                    } catch (Exception ex) {
                        setDisconnection();
                        return false;
                    }

                    break;
                case 4:
                    try {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)
                        {
                            setDisconnection();
                            return false;
                        }

                        else  {
                            PageWidth = 512;
                        }
                    } catch (Exception ex) {
                        setDisconnection();
                        return false;
                    }

                    break;
                case 5:
                    try {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                            setDisconnection();
                            return false;
                        }

                        else  {
                            PageWidth = 576;
                        }
                    } catch (Exception ex) {
                        setDisconnection();
                        return false;
                    }

                    break;

            }
        }
        return true;
    }

    /**
     * Closing half of the bracket used by the connection-0 configuration setters: one write and no
     * reply read. It is declared to throw so the caller's own catch handles any exception.
     */
    private static boolean printEnd() throws Exception {
        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
            setDisconnection();
            return false;
        }
        return true;
    }

    /**
     * Opening half of the bracket. It writes, waits for a reply and judges it in hex-text form. An
     * empty reply returns false with no toast and no setDisconnection; an unrecognised reply shows
     * the data-error toast. Every caller stops when this returns false, so the setting command and
     * printEnd are then never sent.
     */
    private static boolean printStart() throws Exception {
        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
            setDisconnection();
            return false;
        }
        byte[] temp = HPRTPrinterHelper.ReadData(2000);
        if (temp == null || temp.length == 0) {
            return false;
        }
        String receiveData = HPRTPrinterHelper.bytetohex(temp);
        if (receiveData.contains("") || receiveData.contains("")) {
            return true;
        } else {
            ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
            return false;
        }
    }

    public static boolean setPrintPageEnd(int portConnection, boolean key) {
        
        try {
            if (portConnection == 0) {
                // Single connection-0 write; other connections return true untouched.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    public static int getPrintPageEnd(int portConnection) {
        
        if (portConnection == 0) {

            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }

                // The first reply byte is returned signed. An exception returns -1 without
                // clearing isConnection.
                byte[] temp = HPRTPrinterHelper.ReadData(1000);
                if (temp == null || temp.length == 0) {
                    return -1;
                }
                return temp[0];
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;

    }

    /**获取机器是否处于拿纸模式
     * @param portConnection  连接方式
     * @return
     * 1 开启
     * 0 关闭
     * -1 返回错误
     *
     */
    public static int getPrintTakePage(int portConnection) {
        
        // Starts at -1, which is also what unsupported connections, empty replies and exceptions
        // return.
        int state = -1;
        if (portConnection == 0) {
            try {
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                temp = HPRTPrinterHelper.ReadData(1000);
                if (temp == null || temp.length == 0) {
                    return -1;
                }
                // Connection 0 judges the reply in hex-text form. Connection 1 below decodes it as
                // plain text and looks for "enable" and then "disable".
                String receiveData = HPRTPrinterHelper.bytetohex(temp);
                if (receiveData.contains("")) {
                    return 1;
                } else if (receiveData.contains("")) {
                    return 0;
                } else {
                    return -1;
                }
            } catch (Exception e) {
                // Exceptions on either connection return -1 without setDisconnection, so
                // isConnection is left as it was.
                return -1;
            }
        } else if (portConnection == 1) {
            try {
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                temp = HPRTPrinterHelper.ReadData(1000);
                if (temp == null || temp.length == 0) {
                    return state;
                }
                String receiveData = new String(temp);
                if (receiveData.contains("enable")) {
                    return 1;
                } else if (receiveData.contains("disable")) {
                    return 0;
                } else {
                    return -1;
                }
            } catch (Exception e) {
                return state;
            }
        } else {
            return state;
        }
    }
    /**
     * 设置机器是否处于拿纸模式
     * @param portConnection  连接方式
     * @return
     */
    public static boolean setPrintTakePage(int portConnection, boolean key) {
        
        if (portConnection == 0) {

            try {
                // Both connections bracket their write with printStart and printEnd. On connection
                // 1, key picks which of two writes goes between them.
                if (!printStart())
                    return false;

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }

                if (!printEnd())
                    return false;
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        } else if (portConnection ==  1) {
            try {
                if (!printStart())
                    return false;

                if (key) {
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }

                } else {
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }
                }
                if (!printEnd())
                    return false;
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }
        return true;

    }

    /**
     * 设置蜂鸣器
     * @param portConnection
     * @param key
     * @return
     */
    public static boolean  setPrintBuzzer(int portConnection,int key) {
        
       if (portConnection == 0) {
            try {
                // Connection 0 sends a three-byte command whose last byte is key narrowed to a
                // byte. Connection 1 sends a fixed write instead.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1b, 0x65, (byte) key}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
               setDisconnection();
                return false;
            }
        }else if (portConnection == 1)
        {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)
                {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     * 打印机内置蜂鸣函数
     * @return
     */
    public static boolean setPrintInsideBuzzer(int portConnection,int times, int time, int interval) {
        
        if (portConnection == 0) {
            try {
                // The command carries times, interval and time in that order, which is not the
                // order of the method's parameters. Each is narrowed to a byte, so values over 255
                // wrap.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x12, 0x28, 0x41, 0x05, 0x00, 0x61, 0x64, (byte) times, (byte) interval, (byte) time}) == -1)
                {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }

        return true;
    }

    /**
     * 外接蜂鸣器
     * @param portConnection
     * @param times
     * @return
     */
    public static boolean setPrintExternalBuzzer (int portConnection,int times)
    {
        
        if (portConnection == 0)
        {
            try {
                // A single connection-0 write; other connections return true without I/O.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)
                {
                    setDisconnection();
                    return false;
                }

            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        } 
        return true;
    }

    /**
     * 打印机内置蜂鸣器音量调节函数
     * @param portConnection 连接方式
     * @param volume         音量
     * @return
     */
    public static boolean setPrintBuzzerVolume(int portConnection,int volume) {
        
        if (portConnection == 0) {
            try {
                // volume is the third byte of the command, narrowed to a byte with no range check.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x12, 0x10, (byte) volume}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        } else if (portConnection == 1) {
            try {
                // Connection 1 sends a fixed write instead of the volume command used on
                // connection 0.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception ex) {
                setDisconnection();
                return false;
            }
        }
        return true;
    }

    /**
     *
     * @param portConnection
     * @param temp
     * @return
     */
    public static boolean setPrintBuzzerCut(int portConnection,byte[] temp)
    {
        
        if (portConnection == 1)
        {
            try {
                // Connection 1 only: a header write, then the caller's temp written unchanged, so
                // its layout is up to the caller.
                if (HPRTPrinterHelper.WriteData(new byte[] {}) == -1)
                {
                    setDisconnection();
                    return false;
                }
                if (HPRTPrinterHelper.WriteData(temp) == -1)
                {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e){
                setDisconnection();
                return false;
            }

        }
        return true;
    }

    /** 获取蜂鸣器切纸设置
     * @param portConnection
     * @return
     */
    public static byte[] getPrintBuzzerCut(int portConnection)
    {
        byte[] temp = null;
        
         if (portConnection == 1)
        {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)
                {
                    setDisconnection();
                    return null;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                // Only a reply of exactly 4 bytes is returned. Anything else shows the data-error
                // toast and gives null.
                if (temp == null || temp.length != 4)
                {
                    ToastUtility.showToast(MyApp.getMyappActivity(),MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return null;
                }else
                {
                    return temp;
                }
            } catch (Exception e) {
                setDisconnection();
                return null;
            }
        }
        return null;
    }


    /**
     * 获取打印机内置的蜂鸣器音量
     * @param portConnection
     * @return
     */
    public static int getPrintBuzzerVolume(int portConnection) {
        
        int intBuzzerVolume = -1;
        if (portConnection == 0) {
            try {
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                // Subtracting 0x30 maps the digit characters '0' to '9' onto 0 to 9, so a byte
                // 0x37 returns 7.
                return temp[0] - 0x30;
            } catch (Exception ex) {
                setDisconnection();
                return intBuzzerVolume;
            }
        } else if (portConnection == 1) {
            try {
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }

                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                // Connection 1 masks with 0xFF so the byte is read unsigned: 0xC8 gives 200
                // instead of -56.
                return temp[0] & 0x000000FF;
            } catch (Exception ex) {
                setDisconnection();
                return intBuzzerVolume;
            }
        }
        return intBuzzerVolume;
    }

    /**
     * 获取页头忽略
     * @param portConnection
     * @return
     */
    public static int getPrintIgnoreTop(int portConnection) {
      
        // Connection 0 only. The reply in hex-text form is checked against two patterns in order,
        // giving 0 or 1 for the first match, or -1 with the data-error toast when neither matches.
        // Other connections return -1 with no I/O.
        int i = -1;
        if (portConnection == 0) {
            try {
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                // An empty reply shows the data-error toast here too, unlike most getters in this
                // class, which fail silently.
                if (temp == null || temp.length == 0) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                String receiveData = HPRTPrinterHelper.bytetohex(temp);
                if (receiveData.contains("")) {
                    i = 0;
                } else if (receiveData.contains("")) {
                    i = 1;
                } else {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                return i;
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }
        }
        return i;
    }

    /**
     * 获取页尾忽略
     * @param portConnection
     * @return-1 0 1
     */
    public static int getPrintIgnoreBottom(int portConnection) {
       
        // Same structure and return values as getPrintIgnoreTop, with its own query and patterns.
        int i = -1;
        if (portConnection == 0) {
            try {
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                String receiveData = HPRTPrinterHelper.bytetohex(temp);
                if (receiveData.contains("")) {
                    i = 0;
                } else if (receiveData.contains("")) {
                    i = 1;
                } else {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                return i;
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }

        }
        return i;
    }

    /**
     *  获取换行减少
     * @param portConnection
     * @return
     */
    public static int getPrintLineReducing(int portConnection) {
        
        // Four patterns are checked in order and the first contained one wins, giving 0 to 3. No
        // match shows the data-error toast and returns -1.
        int i = -1;
        if (portConnection == 0) {
            try {
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                String receiveData = HPRTPrinterHelper.bytetohex(temp);
                if (receiveData.contains("")) {
                    i = 0;
                } else if (receiveData.contains("")) {
                    i = 1;
                } else if (receiveData.contains("")) {
                    i = 2;
                } else if (receiveData.contains("")) {
                    i = 3;
                } else {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                return i;
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }
        }
        return i;
    }

    /**
     * 获取回车减少
     * @param portConnection
     * @return
     */
    public static int getPrintEnterReducing(int portConnection) {
        
        // Same four-way mapping to 0 to 3 as getPrintLineReducing, with its own query.
        int i = -1;
        if (portConnection == 0) {
            try {
                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                String receiveData = HPRTPrinterHelper.bytetohex(temp);
                if (receiveData.contains("")) {
                    i = 0;
                } else if (receiveData.contains("")) {
                    i = 1;
                } else if (receiveData.contains("")) {
                    i = 2;
                } else if (receiveData.contains("")) {
                    i = 3;
                } else {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                return i;
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }


        }
        return i;
    }

    /**
     * 获取条码高度减少量
     * @param portConnection
     * @return -1 0 1 2 3
     */
    public static int getPrintBarcodeHeightReducing(int portConnection) {
       
        // Same four-way mapping as the other reducing getters. Connections other than 0 return -1
        // without I/O.
        int i = -1;
        if (portConnection == 0) {
            try {

                byte[] temp = null;
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return -1;
                }
                temp = HPRTPrinterHelper.ReadData(2000);
                if (temp == null || temp.length == 0) {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                String receiveData = HPRTPrinterHelper.bytetohex(temp);
                if (receiveData.contains("")) {
                    i = 0;
                } else if (receiveData.contains("")) {
                    i = 1;
                } else if (receiveData.contains("")) {
                    i = 2;
                } else if (receiveData.contains("")) {
                    i = 3;
                } else {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return -1;
                }
                return i;
            } catch (Exception ex) {
                setDisconnection();
                return -1;
            }
        }
        return i;
    }




    public static boolean setPrintSaveSetting(int portConnection, int ignoreTop, int ignoreBottom, int lineReducing,
                                              int enterReducing, int barcodeHeightReducing) {
        
        // All five values go out in one bracketed command. Each is narrowed to a byte and placed
        // after a fixed byte, 0x65 to 0x69 in turn, and followed by 0x00.
        if (portConnection == 0) {

            try {
                if (!printStart())
                    return false;

                if (HPRTPrinterHelper.WriteData(new byte[]{0x1d, 0x28, 0x45, 0x10, 0x00, 0x05, 0x65, (byte) ignoreTop,
                        0x00, 0x66, (byte) ignoreBottom, 0x00, 0x67, (byte) lineReducing, 0x00, 0x68,
                        (byte) enterReducing, 0x00, 0x69, (byte) barcodeHeightReducing, 0x00}) == -1) {
                    // A -1 here and any exception below return false without setDisconnection or a
                    // toast from this method; only printStart and printEnd may clear the
                    // connection.
                    return false;
                }
 
                if (!printEnd())
                    return false;
            } catch (Exception ex) {
               
                return false;
            }
        }
        return true;
    }
    public static byte[] getPrintMarkStatus(int portConnection) {
        byte[] markStatus = null;
       
        if (portConnection == 0) {
            try {
                // Stale input is drained first, so the read below holds only the answer to this
                // query.
                while (HPRTPrinterHelper.ReadData(200).length > 0) {

                }

                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }

                byte[] temp = HPRTPrinterHelper.ReadData(2000);
                // The whole reply is returned when it has at least 10 bytes, otherwise null.
                // Connections other than 0 also return null with no I/O.
                if (temp == null || temp.length < 10)
                    return null;
                markStatus = temp;
            } catch (Exception ex) {
                setDisconnection();
                return null;
            }

        }
        return markStatus;
    }

    /**
     *  定义极线的开关
     * @param portConnection
     * @param on_off
     * @return
     */
    public static boolean setPrintBlackSwitch(int portConnection, int on_off)
    {
        try {
            if (portConnection == 0) {
                // A single connection-0 write; other connections return true untouched.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 

        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;

    }
    /**
     * 设置黑标检测位置打印
     * @param portConnection
     * @return
     */

    public static boolean setPrintBlackPrint(int portConnection,int  up_down_location) {

        if (portConnection == 0) {

            try {
                // The sign of up_down_location picks which of two writes is sent first. The
                // distance itself is then sent as its absolute value times 8, converted by
                // OtherTool.intTobyte. Example: -3 and 3 both send the value 24, after different
                // leading writes.
                if (up_down_location < 0) {
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }

                } else {
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }
                }
                if(up_down_location < 0)
                    up_down_location= 0-up_down_location;
                byte[] bt = OtherTool.intTobyte(up_down_location * 8 + 0);
                if (HPRTPrinterHelper.WriteData(bt) == -1) {
                    setDisconnection();
                    return false;
                }

            } catch (Exception ex) {
                setDisconnection();
                return false;
            }

        }
        return true;
    }

    /**
     * 设置极限切刀位置
     * @param portConnection
     * @return
     */
    public static boolean setPrintBlackCut(int portConnection, int up_down_location) {

        if (portConnection == 0) {

            try {
                // Same sign-and-scale rule as setPrintBlackPrint, so 5 and -5 both send 40 after
                // different leading writes.
                if (up_down_location < 0) {
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }

                } else {
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }
                }
                if (up_down_location < 0)
                    up_down_location = 0 - up_down_location;
                byte[] bt = OtherTool.intTobyte(up_down_location * 8 + 0);
                if (HPRTPrinterHelper.WriteData(bt) == -1) {
                    setDisconnection();
                    return false;
                }

            } catch (Exception ex) {
                setDisconnection();
                return false;
            }

        }
        return true;
    }

    /** 保存设置
     * @param portConnection
     * @return
     */
    public static boolean setBlackSave (int portConnection) {

        try {
            if (portConnection == 0) {
                // Single connection-0 write, with the usual disconnection handling on failure.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    /**
     *    设置黑标检测自动定位纸张长度
     * @param portConnection
     * @return
     */
    public static boolean  setPrintBlackAuto (int portConnection, int automatic) {

        try {
            if (portConnection == 0) {
                // Single connection-0 write; other connections return true untouched.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }
    /**
     * 设置黑标检测自动定位纸张长度之后自动切纸启用
     * @param portConnection
     * @return
     */
    public static boolean setPrintBlackAutoCut (int portConnection, int on_off) {

        try {
            if (portConnection == 0) {
                // Single connection-0 write; other connections return true untouched.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
                
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    /**
     * 设置订单之间的位置
     * @param portConnection
     * @return
     */
    public static boolean setPrintBlackPosition(int portConnection, int position) {

        try {
            if (portConnection == 0) {
                // Single connection-0 write; other connections return true untouched.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    /**
     * 保存极限设置
     * @param portConnection
     * @return
     */

    public static boolean setPrintBlackSave (int portConnection) {

        try {
            if (portConnection == 0) {
                // Single connection-0 write, handled like setBlackSave.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } 
        } catch (Exception ex) {
            setDisconnection();
            return false;
        }
        return true;
    }

    /**
     *WiFi 模块参数复位操作
     * @param portConnection
     * @return
     */

    public static boolean setPrintWifiParams(int portConnection) {
        
        if (portConnection == 0) {
           
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }

                // The reply is awaited with a 4000 argument, longer than most reads here. An empty
                // reply is logged and returns false without clearing the connection or showing a
                // toast.
                byte[] temp = HPRTPrinterHelper.ReadData(4000);
                if (temp == null || temp.length == 0) {
                    LogUtil.d("setPrintWifiParams：nodata");
                    return false;
                }
                LogUtil.d("setPrintWifiParams："+HPRTPrinterHelper.bytetohex(temp));
                String receiveData = HPRTPrinterHelper.bytetohex(temp);
                // The reply is judged in hex-text form; an unrecognised reply shows the data-error
                // toast.
                if (receiveData.contains("")) {
                    return true;
                } else {
                    ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_save_setting_data_error));
                    return false;
                }

            } catch (Exception e) {setDisconnection(); return  false;}
        }
        return true;
    }

    /**
     * 获取当前Wifi名称
     * @param portConnection
     * @return
     */

    public static String getPrintWifiName (int portConnection) {
        
        if (portConnection == 0) {
            try {
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1){
                    setDisconnection();
                    return "";
                }
               // The connection-0 reply is logged in hex form.
               byte[] temp = HPRTPrinterHelper.ReadData(1000);
                if (temp == null || temp.length == 0){
                    LogUtil.d("getPrintWifiName：无数据");
                    return "";
                }
                LogUtil.d("getPrintWifiName："+HPRTPrinterHelper.bytetohex(temp));
            } catch (Exception e) {setDisconnection(); return "";}
        }
        return "";
    }

    /**
     * 获取Wifi配置信息
     * @param portConnection
     * @return
     */

    public static WifiModel getWifiData (int portConnection) {
      // Connection 0 yields a filled WifiModel or null for any failure. Other connections return
      // this empty WifiModel without I/O.
      WifiModel model = new WifiModel();
        if (portConnection == 0) {

            try {
                // Thirteen query writes go out back to back before anything is read, and any
                // failed write aborts with null.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                    setDisconnection();
                    return null;
                }
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                    setDisconnection();
                    return null;
                }
                // Nothing is read between the writes. The method sleeps one second and then reads
                // once, so every answer has to be in that single read for the 13-field check below
                // to pass.
                Thread.sleep(1000);
               byte[] temp = HPRTPrinterHelper.ReadData(3000);
                if (temp == null || temp.length == 0){
                    LogUtil.d("");
                    return null;
                }
                String receiveData = HPRTPrinterHelper.bytetohex(temp);
                // the response also carries the Wi-Fi passwords, so only its size is logged
                LogUtil.d("getWifiData：" + receiveData.length());
                // The hex reply is split into fields, and exactly 13 are required; any other count
                // returns null.
                String[] datas = receiveData.split("");
                if (datas == null){
                    return null;
                }
                LogUtil.d("" + datas.length);
                if (datas.length != 13) {
                    return null;
                }
                if ("".equals(datas[0])) {
                    model.setModel("");
                } else if ("".equals(datas[0])) {
                    model.setModel("");
                }
                // Fields 1 to 12 are hex text, decoded back to bytes and then to Strings with the
                // default charset, in this fixed order: AP name, STA name, DHCP, AP IP, STA IP, AP
                // encryption mode, STA encryption mode, STA encryption method, AP password, STA
                // password, STA group ID and MAC.
                model.setApName(new String(OtherTool.HexToByte(datas[1])));
                model.setStaName(new String(OtherTool.HexToByte(datas[2])));
                String dhcp = new String(OtherTool.HexToByte(datas[3]));
                LogUtil.d("" + dhcp);
                // DHCP text other than "enable" or "disable" leaves the model's DHCP flag at its
                // default.
                if ("enable".equals(dhcp)) {
                    model.setDhcp(true);
                } else if ("disable".equals(dhcp)) {
                    model.setDhcp(false);
                }
                model.setApIP(new String(OtherTool.HexToByte(datas[4])));
                model.setStaIP(new String(OtherTool.HexToByte(datas[5])));
                model.setApEncryptionMode(new String(OtherTool.HexToByte(datas[6])));
                model.setStaEncryptionMode(new String(OtherTool.HexToByte(datas[7])));
                model.setStaEncryptionMethod(new String(OtherTool.HexToByte(datas[8])));
                model.setApPassword(new String(OtherTool.HexToByte(datas[9])));
                model.setStaPassword(new String(OtherTool.HexToByte(datas[10])));
                model.setStaGroupID(new String(OtherTool.HexToByte(datas[11])));
                model.setMAC(new String(OtherTool.HexToByte(datas[12])));
            } catch (Exception e) {
                setDisconnection();
                return null;
            }
        }
       return model;
    }
    /**
     * 设置Wifi配置信息
     * @param portConnection
     * @param model
     * @return
     */

    public static boolean setWifiData(int portConnection, WifiModel model) {
        
        // Only connection 0 is supported; every other value returns false, unlike most setters
        // here, which return true for connections they do not handle.
        if (portConnection == 0){
            if (model == null){
                return false;
            }
            try {
                // The byte between the quotes is chosen from model.getModel(). The same comparison
                // then picks the AP branch or the STA branch below, so the mode sent and the
                // fields sent always follow the same test.
                if (HPRTPrinterHelper.WriteData(new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x73, 0x65, 0x74, 0x76, 0x61, 0x6C, 0x20,
                        0x22, 0x77, 0x69, 0x66, 0x69, 0x5F, 0x6D, 0x6F, 0x64, 0x65, 0x22, 0x20, 0x22,
                        (byte) ("".equals(model.getModel()) ? 0x32 : 0x31), 0x22, 0x0D, 0x0A}) == -1) {
                    setDisconnection();
                    return false;
                }
                // Replies between steps are only read and logged, never checked, so a field the
                // printer rejects does not stop the sequence.
                byte[] temp = HPRTPrinterHelper.ReadData(1000);
                if (temp != null) {
                    LogUtil.d("model："+HPRTPrinterHelper.bytetohex(temp));
                }

                if ("".equals(model.getModel())) {
                    // Each optional field uses the same pattern: a header write whose -1 result
                    // aborts, then the field's bytes and a trailing write whose results are not
                    // checked, then a logged read. Fields that are null or empty are skipped, so
                    // nothing is sent for them.
                    if (!TextUtils.isEmpty(model.getApName())) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                            setDisconnection();
                            return false;
                        }
                        HPRTPrinterHelper.WriteData(model.getApName().getBytes());
                        HPRTPrinterHelper.WriteData(new byte[]{});
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d(""+HPRTPrinterHelper.bytetohex(temp));
                        }
                    }
                    if (!TextUtils.isEmpty(model.getApIP())) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        }
                        HPRTPrinterHelper.WriteData(model.getApIP().getBytes());
                        HPRTPrinterHelper.WriteData(new byte[]{});
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d(""+HPRTPrinterHelper.bytetohex(temp));
                        }
                    }

                    if (!TextUtils.isEmpty(model.getApEncryptionMode())) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        }
                        HPRTPrinterHelper.WriteData(model.getApEncryptionMode().getBytes());
                        HPRTPrinterHelper.WriteData(new byte[]{});
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d("apEncryptionMode："+HPRTPrinterHelper.bytetohex(temp));
                        }
                    }
                    if (!TextUtils.isEmpty(model.getApPassword())) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                            setDisconnection();
                            return false;
                        }
                        HPRTPrinterHelper.WriteData(model.getApPassword().getBytes());
                        HPRTPrinterHelper.WriteData(new byte[]{});
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d("apPassword："+HPRTPrinterHelper.bytetohex(temp));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(model.getStaName())) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        }
                        HPRTPrinterHelper.WriteData(model.getStaName().getBytes());
                        HPRTPrinterHelper.WriteData(new byte[]{});
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d("STAname："+HPRTPrinterHelper.bytetohex(temp));
                        }
                    }

                    // With DHCP on, one command is sent. With it off, a different command is sent
                    // and then the static STA IP, if one is present.
                    if (model.isDhcp()) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        }

                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null){
                            LogUtil.d(""+HPRTPrinterHelper.bytetohex(temp));
                        }
                    } else {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                            setDisconnection();
                            return false;
                        }
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d(""+HPRTPrinterHelper.bytetohex(temp));
                        }
                        if (!TextUtils.isEmpty(model.getStaIP())) {
                            if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                                setDisconnection();
                                return false;
                            }
                            HPRTPrinterHelper.WriteData(model.getStaIP().getBytes());
                            HPRTPrinterHelper.WriteData(new byte[]{});
                            temp = HPRTPrinterHelper.ReadData(1000);
                            if (temp != null) {
                                LogUtil.d(""+HPRTPrinterHelper.bytetohex(temp));
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(model.getStaEncryptionMode())) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                            setDisconnection();
                            return false;
                        }
                        HPRTPrinterHelper.WriteData(model.getStaEncryptionMode().getBytes());
                        HPRTPrinterHelper.WriteData(new byte[]{});
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d("staEncryptionMode："+HPRTPrinterHelper.bytetohex(temp));
                        }
                    }

                    if (!TextUtils.isEmpty(model.getStaEncryptionMethod())) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)   {
                            setDisconnection();
                            return false;
                        }
                        HPRTPrinterHelper.WriteData(model.getStaEncryptionMethod().getBytes());
                        HPRTPrinterHelper.WriteData(new byte[]{});
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d("staEncryptionMethod："+HPRTPrinterHelper.bytetohex(temp));
                        }
                    }

                    if (!TextUtils.isEmpty(model.getStaGroupID())) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1)  {
                            setDisconnection();
                            return false;
                        }
                        HPRTPrinterHelper.WriteData(model.getStaGroupID().getBytes());
                        HPRTPrinterHelper.WriteData(new byte[]{});
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d(""+HPRTPrinterHelper.bytetohex(temp));
                        }
                    }

                    if (!TextUtils.isEmpty(model.getStaPassword())) {
                        if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                            setDisconnection();
                            return false;
                        }
                        HPRTPrinterHelper.WriteData(model.getStaPassword().getBytes());
                        HPRTPrinterHelper.WriteData(new byte[]{});
                        temp = HPRTPrinterHelper.ReadData(1000);
                        if (temp != null) {
                            LogUtil.d("staPassword："+HPRTPrinterHelper.bytetohex(temp));
                        }
                    }

                }
                // A final write after all fields; its -1 result is the last check before true is
                // returned.
                if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                    setDisconnection();
                    return false;
                }
            } catch (Exception e) {setDisconnection(); return  false;}
        }else {
          return false;
        }
        return true;
    }


    /**
     * Common failure path: clears isConnection so IsConnection reports false, and shows the
     * send-failure toast. It does not close the port; disConnection does that.
     */
    private static void setDisconnection() {
        isConnection = false;
        ToastUtility.showToast(MyApp.getMyappActivity(), MyApp.getMyappActivity().getString(R.string.activity_main_send_fail));
    }

    /**
     * 扫描周围的Wifi
     * @param portConnection
     * @return
     */
    public static List<ScanWifiData> getWifiScan(int portConnection) {
        // Never returns null: every failure returns this list as far as it has been filled, which
        // is empty unless the exception came during parsing.
        List<ScanWifiData> list = new ArrayList<>();
        if (portConnection == 0) {

            try {
                byte [] wifi_scan = new byte[]{0x1B, 0x1C, 0x26, 0x20,0x56, 0x31, 0x20,0x64,0x6F,0x20,0x22,0x77, 0x69,0x66, 0x69,0x5F,0x73,0x63,0x61,0x6E, 0x22, 0x0D, 0x0A};
                if (HPRTPrinterHelper.WriteData(wifi_scan) == -1) {
                    setDisconnection();
                    return list;
                }
                // The six-second sleep comes before a single read, so the call blocks for at least
                // six seconds. Calling it on the Android main thread would freeze the UI for that
                // long.
                Thread.sleep(6000);
                byte[] temp = HPRTPrinterHelper.ReadData(4000);
                if (temp == null || temp.length == 0){
                    return list;
                }
                String receiveData = HPRTPrinterHelper.bytetohex(temp);
                LogUtil.d("scanData:" + receiveData);
                // The reply is split into records and each record into fields. Only records with
                // exactly five fields are kept, and of those only fields 1 to 3 are decoded, into
                // the name, encryption mode and encryption method.
                String[] datas = receiveData.split("");
                if (datas == null){
                    return list;
                }
                for (int i = 0; i < datas.length; i++) {
                    LogUtil.d("split:"+datas[i]);
                    String[] split = datas[i].split("");
                    if (split == null || split.length != 5) {
                        continue;
                    }
                    ScanWifiData scanWifiData = new ScanWifiData();
                    scanWifiData.setWifiName(new String(OtherTool.HexToByte((split[1]))));
                    scanWifiData.setEncryptionMode(new String(OtherTool.HexToByte((split[2]))));
                    scanWifiData.setEncryptionMethod(new String(OtherTool.HexToByte((split[3]))));
                    LogUtil.d("scanWifiData:"+scanWifiData.toString());
                    list.add(scanWifiData);
                }
            } catch (Exception e) {
                // An exception clears the connection but keeps the entries already added.
                setDisconnection();
            }
        }
        return list;
    }
    public static boolean printBitmap(int portConnection, Bitmap bm, int mode) {
        

        if (portConnection == 0) {
            try {
                // Connection 0 narrows mode to a byte for PrintBitmap, and connection 1 uses
                // printBitmapLZO instead. Failures return false without setDisconnection or a
                // toast, so isConnection stays as it was.
                if (HPRTPrinterHelper.PrintBitmap(bm, (byte) mode, (byte) 0, 200) == -1)
                    return false;
            } catch (Exception ex) {
                return false;
            }
        }else if (portConnection == 1) {
            try {
                if (!HPRTPrinterHelper.printBitmapLZO(bm, 0, 400))  {
                    return false;
                }
            } catch (Exception ex) {
                return false;
            }

        }
        return true;
    }

    /**
     * 存储数据
     * @param portConnection
     * @param save
     * @return
     */
    public static boolean setDataSave(int portConnection, int save) {
        
        if (portConnection == 0) {
            try {
                // save 0 and 1 each pick one of two writes; any other value sends nothing and
                // returns true.
                if (save == 0){
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }
                } else  if (save == 1){
                    if (HPRTPrinterHelper.WriteData(new byte[]{}) == -1) {
                        setDisconnection();
                        return false;
                    }
                }

            } catch (Exception e) {setDisconnection(); return  false;}
        }
        return true;
    }
    /**
     * 关闭连接
     */
    public static void disConnection()
    {
        // The normal path and the catch both clear isConnection and print, so the static state is
        // reset even when PortClose throws. No toast is shown, unlike setDisconnection.
        try {
            HPRTPrinterHelper.PortClose();
            isConnection =false;
            print =null;
        } catch (Exception e) {
            isConnection =false;
            print =null;
        }
    }


    /**
     * 清除缓存数据
     */
    public static void cleanReadData(){
        try {
            // Reads with a 200 argument until a read returns no bytes, throwing away everything
            // read. Any exception, including one from the read itself, is swallowed, so the method
            // never throws.
            while (HPRTPrinterHelper.ReadData(200).length > 0) {

            }
        }catch (Exception e){

        }
    }
}
