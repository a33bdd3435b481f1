/*
 * Collects crash traces and tagged log messages into one text file per day under the app's crash
 * folder. Everything goes through the shared instance from getInstance. init must run with a
 * Context before any logging, because writeLogFile and buildDeviceInfo read that context. The
 * record methods add a tag and a timestamp to the message and pass it to submitLog, which queues a
 * RunnableCallback built from this handler and the text on the ThreadPoolManager instance. An
 * uncaught exception is written straight to the file on the crashing thread, then passed on to the
 * handler that was the default at init.
 */
package com.quarotro.wholesale.dialog

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.quarotro.wholesale.page.print.ThreadPoolManager
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat

 class CrashHandler : java.lang.Thread.UncaughtExceptionHandler {

     /**
      * Set in init from the process-wide default handler, and uncaughtException passes every crash
      * on to it.
      */
     private var defaultHandler: java.lang.Thread.UncaughtExceptionHandler?=null
     /**
      * Assigned only by init.
      */
     private lateinit var context: Context;
     private var TAG = "CrashManager"
     var codeZero = 0
     var codeOne = 1
     var codeTwo = 2
     var codeThree = 3
     var codeFour = 4

     private lateinit var printManager: ThreadPoolManager

     private constructor() {
         TAG = "CrashManager"
     }

     companion object{
         @Volatile
         private var instance: CrashHandler? = null

         @JvmStatic
         fun getInstance(): CrashHandler {
             // Double-checked locking: @Volatile makes the new instance visible to other threads,
             // and the second check inside synchronized stops two racing threads from each
             // building one.
             if (instance == null) {
                 synchronized(CrashHandler::class.java) {
                     if (instance == null)
                         instance = CrashHandler()
                 }
             }
             return instance!!
         }


         @JvmStatic
         fun getStackTraceString(tr: Throwable): String {
             val sw = StringWriter()
             var pw = PrintWriter(sw)
             // Writes the full trace, including any cause chain, into sw through pw; closing pw
             // flushes it before sw is read.
             tr.printStackTrace(pw)
             pw.close()
             return sw.toString()
         }


         // Deletes entries last modified more than three days ago
         @JvmStatic
         fun deleteOldFiles(fileFolder: File) {
             val files = fileFolder.listFiles()
             for (file in files!!) {
                 val childAbsoluteFile = file.getAbsoluteFile()
                 // 3 * 24 * 60 * 60 * 1000L = 259,200,000 ms, and the long factor keeps the
                 // product in Long arithmetic.
                 if (System.currentTimeMillis() - childAbsoluteFile.lastModified() > 3 * 24 * 60 * 60 * 1000L) {
                     // delete fails on a non-empty directory, so for a directory the recursion
                     // first removes its stale children, then deletion is tried again; a directory
                     // that still holds recent entries stays.
                     childAbsoluteFile.delete()
                     if (childAbsoluteFile.isDirectory) {
                         deleteOldFiles(childAbsoluteFile)
                         childAbsoluteFile.delete()
                     }
                 }
             }
         }

         @JvmStatic
         fun formatTime(formatStr: String): String {
             // Uses the default locale and time zone, so "yyyy_MM_dd" yields the local calendar
             // date used as the daily file name.
             val simpleDateFormat = SimpleDateFormat(formatStr)
             return simpleDateFormat.format(
                     System.currentTimeMillis()
             );
         }
     }


     // Installs this handler on the current thread and keeps the previous default handler
     fun init(context: Context) {
         // Only the calling thread gets this handler, not the process default, so crashes on other
         // threads never reach uncaughtException.
         Thread.currentThread().setUncaughtExceptionHandler(this)
         // Read after the per-thread install, so defaultHandler never points back to this object.
         defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
         this.context = context
     }


     private fun buildDeviceInfo(context: Context): String {

         val buffer = StringBuffer()
         buffer.append("device_info " + formatTime("yyyy-MM-dd HH:mm:ss") + "\n")

         // HashMap does not keep insertion order, so the key lines after the device_info header
         // may appear in any order.
         val map = HashMap<String, String>()
         val pm = context.getPackageManager()
         var packageInfo: PackageInfo? = null
         try {
             packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
         } catch (e: PackageManager.NameNotFoundException) {
             e.printStackTrace()
         }

         map.put(
                 "versionName",
                 packageInfo!!.versionName ?: ""
         )
         map.put(
                 "versionCode",
                 "" + packageInfo?.versionCode
         )
         map.put(
                 "MODEL",
                 "" + Build.MODEL
         )
         map.put(
                 "SDK_INT",
                 Build.VERSION.SDK_INT.toString() + ""
         )
         map.put(
                 "PRODUCT",
                 "" + Build.PRODUCT
         )

         map.put(
                 "SYSTEM_TIME",
                 formatTime("yyyy-MM-dd HH:mm:ss")
         )

         for (entry in map.entries) {
             val key = entry.key
             val value = entry.value
             buffer.append(key).append(" = ").append(value).append("\n")
         }
         return buffer.toString()
     }



     private fun cleanDirectory(directory: File) {
         if (directory.exists() && directory.isDirectory == true) {
             deleteOldFiles(directory)
         }
     }


     fun writeLogFile(info: String): String {
         var path_append = ""

         val filePath = "${context.filesDir}" + File.separator + "crash" + File.separator

         val fileFolder = File(filePath)
         // Pruning runs before mkdir, so on the very first write the missing folder is simply
         // skipped.
         cleanDirectory(fileFolder)

         if (!fileFolder.exists()) {
             fileFolder.mkdir()
         }
         var append = false

         // One file per day, for example crash/2024_01_31.txt.
         path_append = fileFolder.toString() + File.separator + formatTime("yyyy_MM_dd") + ".txt"
         val file = File(path_append)
         val content: String
         // If today's file already exists, the text is appended after a newline. Otherwise a new
         // file starts with the device info header followed by the text.
         if (file.exists()) {
             content = "\n" + info
             append = true;
         } else {
             content = buildDeviceInfo(context) + info
         }

         try {
             // use closes the stream even when writing throws. Any exception is only logged, and
             // the path is still returned.
             FileOutputStream(path_append, append).use { fos ->
                 fos.write(content.toByteArray(charset("UTF-8")))
                 fos.flush()
             }
         } catch (e: Exception) {
             Log.e(TAG, e.toString())
             e.printStackTrace()
         }

         return path_append
     }


     fun recordException(tr: Throwable) {
         var buffer = StringBuffer()
         buffer.append("\nexception_info " + formatTime("yyyy-MM-dd HH:mm:ss") + "\n")
         buffer.append(getStackTraceString(tr))
         submitLog(buffer.toString())
     }

     fun recordPrinterConnect(msg: String) {
         var buffer = StringBuffer()
         buffer.append("\nprinter_connect " + formatTime("yyyy-MM-dd HH:mm:ss") + "\n")
         buffer.append(msg)
         submitLog(buffer.toString())
     }


     fun recordPrinterMessage(msg: String){
         var buffer = StringBuffer()
         buffer.append("\nprinter_msg " + formatTime("yyyy-MM-dd HH:mm:ss") + "\n")
         buffer.append(msg)
         submitLog(buffer.toString())
     }


     fun submitLog(msg: String) {
         // Fetched again on every call, so the field always holds the latest instance.
         printManager = ThreadPoolManager.getInstance()
         printManager.addTask(RunnableCallback(this, msg))
     }

     fun recordUserInfo(infoMsg: String) {
         var buffer = StringBuffer()
         buffer.append("\nuser_info " + formatTime("yyyy-MM-dd HH:mm:ss") + "\n")
         buffer.append(infoMsg)
         submitLog(buffer.toString())
     }

     override fun uncaughtException(t: java.lang.Thread, e: Throwable) {
         // The crash record is written on this thread before the default handler runs, and a
         // failure while writing it still leaves the crash to the default handler.
         try {
             // Same exception_info format as recordException, but written directly instead of
             // being queued on the pool.
             writeLogFile("\nexception_info " + formatTime("yyyy-MM-dd HH:mm:ss") + "\n" + getStackTraceString(e))
         } finally {
             defaultHandler!!.uncaughtException(t, e)
         }

     }
 }
