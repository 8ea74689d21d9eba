/*
 * Stand-in for the Nokia UI API class com.nokia.mid.ui.DeviceControl, a device API that no
 * registry serves. It only lets IntroScene run in MicroEmulator: the emulator has no backlight,
 * so setting the lights does nothing.
 */
package com.nokia.mid.ui;

public class DeviceControl
{
    public static void setLights(int num, int level)
    {
    }
}
