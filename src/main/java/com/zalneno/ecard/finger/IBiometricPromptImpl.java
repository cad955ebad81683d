/*
 * Package-private contract for one biometric authentication call, taking a decrypt flag, a
 * CancellationSignal and a result callback.
 */
package com.zalneno.ecard.finger;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

interface IBiometricPromptImpl {
  /**
   * 验证
   */
  void authenticate(boolean decrypt,
                    @NonNull CancellationSignal cancel,
                    @NonNull BiometricPromptManager.OnBiometricIdentifyCallback callback);
}
