// Stand-in for FastBle (com.clj.fastble), which no registry serves: a small working replacement over see BleManager.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE, STATE_SCANNING
}
