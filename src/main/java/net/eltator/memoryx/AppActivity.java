/*
 * Cocos2d-x activity that turns off the virtual-button option before the base onCreate runs; the
 * task-root check then does no further work.
 */
package net.eltator.memoryx;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
     
     @Override
     protected void onCreate(Bundle savedInstanceState) {
          setEnableVirtualButton(false);
          super.onCreate(savedInstanceState);
          if (!isTaskRoot()) {
              return;
          }
     }
}
