// Stand-in for io.agora.rtc2.ClientRoleOptions (Agora RTC SDK 4.x): the options given with
// setClientRole.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY;
}
