package app.ui;

import android.os.Handler;

import com.norrorel.vaishalinews.GenesysRtmpActivity;

import java.util.TimerTask;

 /**
  * Runs on the timer thread; posting moves the runnable onto the handler's thread.
  */
 public class HandlerPostTask extends TimerTask
 {
   public final Handler h;
   public final Runnable r;
   public HandlerPostTask(GenesysRtmpActivity instance,Handler handler, Runnable runnable) 
   {
     this.h = handler;
     this.r = runnable;
   }

   public void run() {
     this.h.post(r);
   }
 }
