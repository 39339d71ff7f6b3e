/*
 * Timer task that posts the runnable to the handler each time it fires, so the work runs on the
 * handler's thread instead of the timer's.
 */
package app.ui;

import android.os.Handler;

import com.norrorel.vaishalinews.GenesysRtmpActivity;

import java.util.TimerTask;

 public class HandlerPostTask extends TimerTask
 {
   public final Handler handler;
   public final Runnable runnable;
   public HandlerPostTask(GenesysRtmpActivity instance,Handler handler, Runnable runnable) 
   {
     this.handler = handler;
     this.runnable = runnable;
   }

   public void run() {
     this.handler.post(runnable);
   }
 }
