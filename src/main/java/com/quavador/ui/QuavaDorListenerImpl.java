/*
 * Adapts the engine's callbacks to the dialog. Most callbacks update the owning
 * AIRecognizerDialog's view and, when a caller listener is set, forward the event to it. It reads
 * the owner's dialog, listener and lock fields directly, along with the static recogParams, so the
 * owner must have been through init before any callback arrives.
 */
package com.quavador.ui;

import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.AIConstant;
import com.quavador.common.JSONResultParser;
import com.quavador.speech.SpeechReadyInfo;
import com.quavador.speech.c;

final class QuavaDorListenerImpl
  implements c
{
  private AIRecognizerDialog owner;

  QuavaDorListenerImpl(AIRecognizerDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void a()
  {
  }

  @Override
  public final void a(float db)
  {
    this.owner.dialog.setVolume(db);
  }

  @Override
  public final void a(int engineWarmupState)
  {
    // State 0 only logs, and any other value shows the init-failed view; either way the caller's
    // onInit receives the raw state.
    if (engineWarmupState == 0)
      com.quavador.common.a.b(AIRecognizerDialog.TAG, "init ok callback in QuavaDorListenerImpl");
    else
      this.owner.dialog.showInitFailed();
    if (this.owner.listener != null)
      this.owner.listener.onInit(engineWarmupState);
  }

  @Override
  public final void a(AIError error)
  {
    this.owner.dialog.showError(error);
    if (this.owner.listener != null)
      this.owner.listener.onError(error);
  }

  @Override
  public final void a(AIResult result)
  {
    // Only JSON results are handled. Every one of them goes to the caller, but only the last one
    // closes the dialog: an empty rec text while recogParams.g() is 0 shows error 70904 instead of
    // dismissing.
    if (result.getResultType() == AIConstant.AIENGINE_MESSAGE_TYPE_JSON)
    {
      if (this.owner.listener != null)
        this.owner.listener.onResults(result);
      JSONResultParser resultParser = new JSONResultParser((String)result.getResultObject());
      if (result.isLast())
      {
        if ((TextUtils.isEmpty(resultParser.getRec())) && (AIRecognizerDialog.recogParams.g() == 0))
          this.owner.dialog.showError(new AIError(70904));
        else
          this.owner.dialog.postDismiss();
      }
    }
  }

  @Override
  public final void a(SpeechReadyInfo readyInfo)
  {
    // The ready view is shown while the owner's lock object is held.
    synchronized (this.owner.lock)
    {
      this.owner.dialog.showReady();
    }
  }

  @Override
  public final void a(byte[] buffer, long offsetInMs)
  {
  }

  @Override
  public final void b()
  {
    this.owner.dialog.showRecognizing();
  }
}
