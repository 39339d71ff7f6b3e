package app.ui;

import android.os.Handler;

import com.norrorel.vaishalinews.MainActivity;

import java.util.TimerTask;

 public class MainHandlerPostTask extends TimerTask
 {
   public final Handler h;
   public final Runnable r;
   public MainHandlerPostTask(MainActivity instance,Handler handler, Runnable runnable) 
   {
     this.h = handler;
     this.r = runnable;
   }

   /**
    * Runs on the timer thread; posting moves the runnable onto the handler's thread.
    */
   public void run() {
     this.h.post(r);
   }
 }
