/*
 * Pairs a Listener with a data object; the Listener has one callback each for connect, reset and
 * submit.
 */
package app.usbprinter;

/**
 * ConnectTask3、ResetTask、SubmitTask 回调的对象：一个监听器和要提交的数据。
 */
class ModifyCancelListener {
    Listener listener;
    Object data;

    interface Listener {
        void onConnect();

        void onReset();

        void onSubmit(Object data);
    }
}
