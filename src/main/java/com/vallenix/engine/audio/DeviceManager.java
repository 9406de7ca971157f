/*
 * Tracks which audio outputs are available (speakerphone, Bluetooth headset, wired headset) and
 * routes audio to the highest-priority one. The constructor takes a snapshot of the devices,
 * registers four broadcast receivers on the engine's application context, and routes once. After
 * that, headset plug and Bluetooth headset broadcasts update the shared audioDevices flags, call
 * updateAudioDevice and then notify the DeviceManagerCallback, while SCO broadcasts advance
 * bluetoothScoState. Volume broadcasts are forwarded to the callback along with the stream's
 * maximum, and stop unregisters all the receivers.
 */
package com.vallenix.engine.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

public class DeviceManager {
    /**
     * Indices into audioDevices; a higher index means a higher routing priority in
     * updateAudioDevice.
     */
    private static final int DEVICE_BLUETOOTH_HEADSET = 1;
    private static final int DEVICE_COUNT = 3;
    private static final int DEVICE_SPEAKER_PHONE = 0;
    private static final int DEVICE_WIRED_HEADSET = 2;
    /**
     * Values of bluetoothScoState. It starts at INVALID, which startBluetoothSco and
     * stopBluetoothSco treat as not connected, so the first start goes ahead and the first stop
     * does nothing.
     */
    private static final int STATE_BLUETOOTH_SCO_INVALID = -1;
    private static final int STATE_BLUETOOTH_SCO_OFF = 0;
    private static final int STATE_BLUETOOTH_SCO_ON = 1;
    private static final int STATE_BLUETOOTH_SCO_TURNING_OFF = 3;
    private static final int STATE_BLUETOOTH_SCO_TURNING_ON = 2;
    private BroadcastReceiver bluetoothHeadsetReceiver;
    private BroadcastReceiver bluetoothScoReceiver;
    private DeviceManagerCallback callback;
    /**
     * Availability flag per DEVICE_ index. The values set here and at the start of the constructor
     * are replaced by initDevices before the first routing decision.
     */
    private boolean[] audioDevices = new boolean[3];
    /**
     * When false, updateAudioDevice still logs the chosen device but changes neither SCO nor the
     * in-ear setting.
     */
    private boolean enableHandleDevice = true;
    /**
     * Written only by the wired headset receiver and read through the synchronized getter, so it
     * follows plug broadcasts rather than the snapshot in initDevices.
     */
    private boolean headSetPluggedState = false;
    private int bluetoothScoState = -1;
    /**
     * Last volume seen by the volume receiver; it is used only to skip logging an unchanged
     * volume.
     */
    private int lastVolume;
    private VolumeManager volumeManager;
    private BroadcastReceiver volumeChangedReceiver;
    private BroadcastReceiver wiredHeadsetReceiver;

    /**
     * The callback is invoked inside this constructor (the initial volume report), so it must be
     * ready to take calls before construction finishes. updateAudioDevice runs last, so the first
     * route is chosen from the snapshot taken by initDevices.
     */
    public DeviceManager(final VolumeManager volumeManager, final DeviceManagerCallback callback) {
        this.audioDevices[0] = false;
        this.audioDevices[1] = false;
        this.audioDevices[2] = true;
        this.volumeManager = volumeManager;
        this.callback = callback;
        this.lastVolume = 0;
        this.initDevices();
        this.registerWireHeadsetIntentBroadcast();
        this.registerBluetoothHeadsetIntentBroadcast();
        this.registerBluetoothScoReceiver();
        this.registerVolumeChangedReceiver();
        this.updateAudioDevice();
    }

    private boolean hasBluetoothHeadset() {
        final BluetoothAdapter defaultAdapter;
        try {
            // A failure reaching the adapter, or a device without Bluetooth, is treated as no
            // headset.
            defaultAdapter = ((BluetoothManager) EngineManager.getInstance().getAppContext().getSystemService("bluetooth")).getAdapter();
            if (defaultAdapter == null) {
                return false;
            }
        }
        catch (Exception ex2) {
            return false;
        }
        int profileConnectionState;
        try {
            // profile 1 is the headset profile
            profileConnectionState = defaultAdapter.getProfileConnectionState(1);
        }
        catch (Exception ex) {
            // 0 is the disconnected state, so a failed query also reports no headset.
            profileConnectionState = 0;
        }
        // 2 is the connected profile state; the adapter must also be switched on.
        return defaultAdapter.isEnabled() && profileConnectionState == 2;
    }

    private void initDevices() {
        // The speaker is marked available and nothing in this class clears it, so the scan in
        // updateAudioDevice stops at index 0 at the latest.
        this.audioDevices[0] = true;
        this.audioDevices[1] = this.hasBluetoothHeadset();
        this.audioDevices[2] = this.volumeManager.getAudioManager().isWiredHeadsetOn();
    }

    private void registerBluetoothHeadsetIntentBroadcast() {
        if (this.bluetoothHeadsetReceiver != null) {
            return;
        }
        final IntentFilter intentFilter = new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        this.bluetoothHeadsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Only the connected and disconnected states change the flag; connecting and
                // disconnecting states are ignored. The flag is set before routing so
                // updateAudioDevice sees the new device, and the callback runs after routing.
                switch (intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0)) {
                    case BluetoothAdapter.STATE_CONNECTED: {
                        DeviceManager.this.audioDevices[1] = true;
                        DeviceManager.this.updateAudioDevice();
                        DeviceManager.this.callback.onDeviceChanged();
                        break;
                    }
                    case BluetoothAdapter.STATE_DISCONNECTED:
                        DeviceManager.this.audioDevices[1] = false;
                        DeviceManager.this.updateAudioDevice();
                        DeviceManager.this.callback.onDeviceChanged();
                    default:
                }
            }
        };
        EngineManager.getInstance().getAppContext().registerReceiver(this.bluetoothHeadsetReceiver, intentFilter);
    }

    private void registerBluetoothScoReceiver() {
        if (this.bluetoothScoReceiver != null) {
            return;
        }
        final IntentFilter intentFilter = new IntentFilter("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
        this.bluetoothScoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Only the ON and OFF transitions are tracked here. A disconnect is accepted only
                // while a stop requested by stopBluetoothSco is pending (TURNING_OFF); in any
                // other state bluetoothScoState is left unchanged, and other extra values are
                // ignored.
                switch (intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", 0)) {
                    case 1: {
                        DeviceManager.this.bluetoothScoState = STATE_BLUETOOTH_SCO_ON;
                        break;
                    }
                    case 0: {
                        if (DeviceManager.this.bluetoothScoState == 3) {
                            DeviceManager.this.bluetoothScoState = 0;
                            break;
                        }
                        break;
                    }
                }
            }
        };
        EngineManager.getInstance().getAppContext().registerReceiver(this.bluetoothScoReceiver, intentFilter);
    }

    private void registerVolumeChangedReceiver() {
        if (this.volumeChangedReceiver != null) {
            return;
        }
        this.volumeChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                final AudioManager audioManager = DeviceManager.this.volumeManager.getAudioManager();
                // The stream type is read on each broadcast, so a change of stream in
                // VolumeManager shows up on the next volume event.
                final int currentAudioStreamType = DeviceManager.this.volumeManager.getCurrentAudioStreamType();
                try {
                    final int streamVolume = audioManager.getStreamVolume(currentAudioStreamType);
                    final int streamMaxVolume = audioManager.getStreamMaxVolume(currentAudioStreamType);
                    if (DeviceManager.this.lastVolume != streamVolume) {
                        DeviceManager.this.lastVolume = streamVolume;
                        Logger.i("AudioDevice_DeviceManager", "onVolumeChange volume: " + streamVolume + " maxVolume: " + streamMaxVolume + " currentStreamType: " + currentAudioStreamType);
                    }
                    // The callback fires on every volume broadcast, even when the value is
                    // unchanged; lastVolume only controls the log line.
                    DeviceManager.this.callback.onVolumeChanged(streamVolume, streamMaxVolume);
                }
                catch (Exception ex) {
                    Logger.w("AudioDevice_DeviceManager", "onVolumeChange:" + ex.toString());
                }
            }
        };
        final IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        EngineManager.getInstance().getAppContext().registerReceiver(this.volumeChangedReceiver, filter);
        // Reports the current volume once right away so the callback has a value before the first
        // volume broadcast arrives.
        final AudioManager audioManager = this.volumeManager.getAudioManager();
        final int currentAudioStreamType = this.volumeManager.getCurrentAudioStreamType();
        try {
            final int streamVolume = audioManager.getStreamVolume(currentAudioStreamType);
            final int streamMaxVolume = audioManager.getStreamMaxVolume(currentAudioStreamType);
            this.callback.onVolumeChanged(streamVolume, streamMaxVolume);
        }
        catch (Exception ex) {
            Logger.w("AudioDevice_DeviceManager", "onVolumeChange:" + ex.toString());
        }
    }

    private void registerWireHeadsetIntentBroadcast() {
        if (this.wiredHeadsetReceiver != null) {
            return;
        }
        // With device handling disabled, the output is switched to the speakerphone before
        // listening for plug events.
        if (!this.enableHandleDevice) {
            try {
                if (!this.volumeManager.getAudioManager().isSpeakerphoneOn()) {
                    this.volumeManager.getAudioManager().setSpeakerphoneOn(true);
                }
            }
            catch (Exception ex) {
                Logger.w("AudioDevice_DeviceManager", "registerWireHeadsetIntentBroadcast:" + ex.toString());
            }
        }
        final IntentFilter intentFilter = new IntentFilter("android.intent.action.HEADSET_PLUG");
        this.wiredHeadsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // The state extra is 1 for plugged and 0 for unplugged. Flags and routing are
                // updated before the callbacks, so listeners see the new route.
                switch (intent.getIntExtra("state", 0)) {
                    case 1: {
                        DeviceManager.this.audioDevices[2] = true;
                        DeviceManager.this.setHeadSetPluggedState(true);
                        DeviceManager.this.updateAudioDevice();
                        DeviceManager.this.callback.onHeadsetChanged(true);
                        DeviceManager.this.callback.onDeviceChanged();
                        break;
                    }
                    case 0: {
                        DeviceManager.this.audioDevices[2] = false;
                        DeviceManager.this.setHeadSetPluggedState(false);
                        DeviceManager.this.updateAudioDevice();
                        DeviceManager.this.callback.onHeadsetChanged(false);
                        DeviceManager.this.callback.onDeviceChanged();
                    }
                    default:
                }
            }
        };
        EngineManager.getInstance().getAppContext().registerReceiver(this.wiredHeadsetReceiver, intentFilter);
    }

    private synchronized void setHeadSetPluggedState(final boolean headSetPluggedState) {
        this.headSetPluggedState = headSetPluggedState;
    }

    private void startBluetoothSco() {
        // SCO that is already on, or already being turned on, needs no second request.
        if (this.bluetoothScoState == STATE_BLUETOOTH_SCO_ON || this.bluetoothScoState == STATE_BLUETOOTH_SCO_TURNING_ON) {
            return;
        }
        // If SCO is already up, the state jumps straight to ON without a new request.
        if (this.volumeManager.getAudioManager().isBluetoothScoOn()) {
            this.bluetoothScoState = STATE_BLUETOOTH_SCO_ON;
        }
        else {
            // TURNING_ON is set before the request. If startBluetoothSco throws, the error is
            // logged and the state goes back to OFF so a later call can try again.
            this.bluetoothScoState = STATE_BLUETOOTH_SCO_TURNING_ON;
            try {
                this.volumeManager.getAudioManager().startBluetoothSco();
            }
            catch (Exception ex) {
                this.bluetoothScoState = STATE_BLUETOOTH_SCO_OFF;
                Logger.w("AudioDevice_DeviceManager", "startBluetoothSco:" + ex.toString());
            }
        }
    }

    private void stopBluetoothSco() {
        // Acts only after a start was requested or completed; from OFF, TURNING_OFF or INVALID it
        // returns at once.
        if (this.bluetoothScoState != STATE_BLUETOOTH_SCO_ON && this.bluetoothScoState != STATE_BLUETOOTH_SCO_TURNING_ON) {
            return;
        }
        // TURNING_OFF lets the SCO receiver accept the coming disconnect and move the state to
        // OFF. If the stop call throws, the error is dropped and the state stays TURNING_OFF.
        this.bluetoothScoState = 3;
        try {
            this.volumeManager.getAudioManager().stopBluetoothSco();
        }
        catch (Exception ex) {}
    }

    private void unregisterBluetoothHeadsetIntentBroadcast() {
        if (this.bluetoothHeadsetReceiver == null) {
            return;
        }
        EngineManager.getInstance().getAppContext().unregisterReceiver(this.bluetoothHeadsetReceiver);
        this.bluetoothHeadsetReceiver = null;
    }

    private void unregisterBluetoothScoReceiver() {
        if (this.bluetoothScoReceiver == null) {
            return;
        }
        EngineManager.getInstance().getAppContext().unregisterReceiver(this.bluetoothScoReceiver);
        this.bluetoothScoReceiver = null;
    }

    private void unregisterVolumeChangedReceiver() {
        if (this.volumeChangedReceiver == null) {
            return;
        }
        EngineManager.getInstance().getAppContext().unregisterReceiver(this.volumeChangedReceiver);
        this.volumeChangedReceiver = null;
    }

    private void unregisterWireHeadsetIntentBroadcast() {
        if (this.wiredHeadsetReceiver == null) {
            return;
        }
        EngineManager.getInstance().getAppContext().unregisterReceiver(this.wiredHeadsetReceiver);
        this.wiredHeadsetReceiver = null;
    }

    private void updateAudioDevice() {
        // pick the highest-priority available device: wired > bluetooth > speaker
        int i;
        // Scans from index 2 downwards and stops at the first available device. Example: wired
        // unplugged and Bluetooth connected give flags [true, true, false], so i ends at 1 and SCO
        // is started if the stream is a voice call.
        for (i = 2; i >= 0 && !this.audioDevices[i]; --i) {
        }
        if (i == 1) {
            Logger.i("DeviceManager", "device changed: DEVICE_BLUETOOTH_HEADSET");
        }
        else if (i == 2) {
            Logger.i("DeviceManager", "device changed: DEVICE_WIRED_HEADSET");
        }
        else {
            Logger.i("DeviceManager", "device changed: DEVICE_SPEAKER_PHONE");
        }
        if (!this.enableHandleDevice) {
            return;
        }
        // SCO is started or stopped only for the voice-call stream; on other streams the SCO state
        // is left alone.
        if (this.volumeManager.getCurrentAudioStreamType() == AudioManager.STREAM_VOICE_CALL) {
            if (i == 1) {
                this.startBluetoothSco();
            }
            else {
                this.stopBluetoothSco();
            }
        }
        try {
            // The speakerphone (index 0) counts as not in the ear; both headsets count as in-ear.
            if (i == 0) {
                this.volumeManager.setInEarPhone(false);
            }
            else {
                this.volumeManager.setInEarPhone(true);
            }
        }
        catch (Exception ex) {
            Logger.w("AudioDevice_DeviceManager", "updateAudioDevice:" + ex.toString());
        }
    }

    /**
     * Takes effect on the next updateAudioDevice call; the current route is not changed here.
     */
    public void enableHandleAudioDevice(final boolean enableHandleDevice) {
        this.enableHandleDevice = enableHandleDevice;
    }

    public synchronized boolean getHeadSetPluggedState() {
        return this.headSetPluggedState;
    }

    public VolumeManager getVolumeManager() {
        return this.volumeManager;
    }

    /**
     * Only forwards to VolumeManager; the receivers and the device snapshot are already set up by
     * the constructor.
     */
    public void init() {
        if (this.volumeManager != null) {
            this.volumeManager.init();
        }
    }

    /**
     * Each unregister step skips a receiver that is already gone and clears its field, so repeated
     * calls do nothing more. Device flags and SCO state are left as they are.
     */
    public void stop() {
        this.unregisterWireHeadsetIntentBroadcast();
        this.unregisterBluetoothHeadsetIntentBroadcast();
        this.unregisterBluetoothScoReceiver();
        this.unregisterVolumeChangedReceiver();
    }

    /**
     * onVolumeChanged is also called once from the constructor, before any broadcast arrives.
     */
    public interface DeviceManagerCallback {
        void onDeviceChanged();

        void onHeadsetChanged(final boolean plugged);

        void onVolumeChanged(final int volume, final int maxVolume);
    }
}
