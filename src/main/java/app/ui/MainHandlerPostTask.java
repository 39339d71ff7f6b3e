/*
 * Timer task that posts the runnable to the handler whenever the timer fires, so the work runs on
 * the handler's thread rather than the timer's.
 */
package app.ui;

import android.os.Handler;

import com.norrorel.vaishalinews.MainActivity;

import java.util.TimerTask;

 public class MainHandlerPostTask extends TimerTask
 {
   public final Handler handler;
   public final Runnable runnable;
   public MainHandlerPostTask(MainActivity instance,Handler handler, Runnable runnable) 
   {
     this.handler = handler;
     this.runnable = runnable;
   }

   public void run() {
     this.handler.post(runnable);
   }
 }
