/*
 * Stand-in receipt printer: the device the app prints to over Wi-Fi and Ethernet. It listens on
 * 127.0.0.1 (port 9100 unless told), keeps every byte it receives in a file and writes each chunk
 * as hex on its output. It answers nothing.
 *
 *   java stubs/printer/StandInPrinter.java [port] [file]
 */
package printer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class StandInPrinter implements Runnable {
    private final ServerSocket server;
    private final OutputStream file;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private Thread thread;

    public StandInPrinter(int port, String file) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.file = new FileOutputStream(file);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
        String file = args.length > 1 ? args[1] : "printer-received.bin";
        System.out.println("Stand-in printer on 127.0.0.1:" + port + ", keeping what it receives in " + file);
        new StandInPrinter(port, file).run();
    }

    /** Starts listening on a background thread. */
    public StandInPrinter start() {
        thread = new Thread(this, "stand-in printer");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                Thread reader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        receive(socket);
                    }
                });
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void receive(Socket socket) {
        byte[] buffer = new byte[4096];
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                synchronized (this) {
                    received.write(buffer, 0, n);
                    file.write(buffer, 0, n);
                    file.flush();
                }
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < n; i++) hex.append(String.format("%02X ", buffer[i] & 0xFF));
                System.out.println(hex.toString().trim());
            }
        } catch (IOException e) {
            System.out.println("connection ended: " + e.getMessage());
        }
    }

    /** Every byte received so far. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    /** Stops listening; the port is free again when this returns. */
    public void close() throws IOException, InterruptedException {
        server.close();
        if (thread != null) thread.join();
        file.close();
    }
}
