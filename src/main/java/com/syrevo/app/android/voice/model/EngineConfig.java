/*
 * Mutable holder for a channel name, uid and client role; reset clears only the channel.
 */
package com.syrevo.app.android.voice.model;

 public class EngineConfig {
    public void reset(){
        mChannel=null;
    }

     EngineConfig() {
     }

     public String mChannel;
     public int mUid;
     public int mClientRole;
}
