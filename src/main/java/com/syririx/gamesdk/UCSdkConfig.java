/*
 * Static UC channel settings. YZStub overwrites cpId, gameId and serverId from the platform config
 * at startup and passes all four to UC SDK initialisation.
 */
package com.syririx.gamesdk;

public class UCSdkConfig {

    /**************************************** UC渠道 SDK CONFIG *****************************************/
    /**
     * UC渠道:CP ID
     */
    public static int cpId=0;
    /**
     * UC渠道:游戏ID
     */
    public static int gameId=119474;
    /**
     * UC渠道:服务器ID
     */
    public static int serverId=0;
    /**
     * UC渠道:sdk--debug
     */
    public static boolean debugMode=false;
}
