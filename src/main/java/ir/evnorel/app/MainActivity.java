/*
 * Android activity that takes all its behavior from Capacitor's BridgeActivity, overriding
 * nothing.
 */
package ir.evnorel.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
