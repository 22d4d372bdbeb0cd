/*
 * Drives a speech-recognition dialog as a process-wide singleton. getInstance replaces the shared
 * static engine config and recognition params, init creates the view and the engine client around
 * them, the setters write into those two static objects, and show starts a session with the
 * params. Engine callbacks come in through QuavaDorListenerImpl, while the view's button, back and
 * dismiss events come back through the Listener methods here. Calls need the order getInstance,
 * init, setters, show; destory tears the state down and nulls both statics.
 */
package com.quavador.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.quavador.AIError;
import com.quavador.AISampleRate;
import com.quavador.b_2;
import com.quavador.c.d;

public class AIRecognizerDialog implements AIRecognizerDialogView.Listener{
	
	static final String TAG = AIRecognizerDialog.class.getName();
	
	/**
	 * Created eagerly at class load; every getInstance call returns this same object.
	 */
	private static AIRecognizerDialog instance = new AIRecognizerDialog();
	
	
	AIRecognizerListener listener;
	
	private com.quavador.client.a engineClient;
	
	private  static b_2 engineConfig ;
	
	/**
	 * Static and shared; QuavaDorListenerImpl reads it directly when the last result arrives.
	 */
	static d recogParams ; 
	
	private AIRecognizerDialog() {
		
	}
	/**
	 * Returns the shared AIRecognizerDialog, resetting its engine config and recognition params.
	 */
	public static AIRecognizerDialog getInstance() {
		// Calling getInstance again discards earlier settings, while an existing engine client
		// stays constructed with the previous config object.
		engineConfig = new b_2(true);
		recogParams = new d();
		return instance;
	}
	
	AIRecognizerDialogView dialog;
	
	/**
	 * Dismisses the view if it is showing, then releases it and drops the client and both statics;
	 * using the dialog again needs getInstance and init again.
	 */
	public void destory() {
		
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			dialog.release();
		if(engineClient !=null){
			engineClient.c();
			engineClient =null;
		}
		engineConfig = null;
		recogParams = null;


	}
	
	public String getInfo(int type){
		return engineClient.a(type);
	}
	
	/**
	 * One-byte array used only as a monitor, which QuavaDorListenerImpl holds while showing the
	 * ready state.
	 */
	byte[] lock = new byte[1];
	public void init(Context context,AIRecognizerListener listener, String appkey, String devcode) {
		dialog = new AIRecognizerDialogView(context);
		dialog.setListener(this);

		this.listener = listener;
		engineConfig.b(appkey);
		engineConfig.c(devcode);
		engineConfig.a(context);
		// The client is created only once, so later init calls replace the view and listener but
		// reuse the existing client.
		if(engineClient == null)
			engineClient = new com.quavador.client.a(speechListener, engineConfig);
		
	}
	
	
	
	/**
	 * Sets the dialog style.
	 */
	public void setStyle(int theme) {
		dialog.setStyle(theme);
	}
	
	/**
	 * Shows the recognizer dialog and starts recognition.
	 */
	public void show() {
		// Needs both objects that init creates; otherwise it only logs and starts nothing.
		if (engineClient != null && dialog != null) {
			dialog.showStarting();
			com.quavador.common.a.b(TAG, "params:"+recogParams.toString());
			engineClient.a( recogParams);
			
		}else{
			com.quavador.common.a.d(TAG, "call in wrong order, Please init AIRecognizerDialog before show it!");
		}
	}
	
	public void setServer(String server){
		engineConfig.e(server);
	}

	public void setRes(String res){
		recogParams.b(res);
	}

	public void setCustom(String custom){
		recogParams.e(custom);
	}
	
	public void setNBest(int nbest){
		recogParams.b(nbest);
	}
	
	public void setMaxSpeechTimeS(int maxSpeechTimeS){
		recogParams.e(maxSpeechTimeS);
	}
	
	public void setAttachAudioUrl(int recordFlag){
		recogParams.a(recordFlag);
	}
	
	public void setSampleRate(AISampleRate sampleRate){
		recogParams.a(sampleRate);
	}
	
	public void setUseTxtPost(boolean useTxt){
		recogParams.c(useTxt);
	}
	
	public void setNoSpeechTimeOut(int noSpeechTimeOut){
		recogParams.f(noSpeechTimeOut);
	}
	
	public void setSaveAudioPath(String saveAudioPath){
		recogParams.g(saveAudioPath);
	}
	
	public void setUserKey(String userKey){
		recogParams.d(userKey);
	}

	public void setUserId(String name) {
		recogParams.i(name);
	}
	
	public void setRTMode(int rtmode){
		recogParams.c(rtmode);
	}
	
 
	
	/**
	 * The only setter that writes to both the engine config and the params.
	 */
	public void setVadEnable(boolean enable){
		engineConfig.b(enable);
		recogParams.f(enable);
	}
	
	public void setVolEnable(boolean enable){
		recogParams.g(enable);
	}
	
	 
	@Override
	public void onBackPressed() {
		// Same sequence as the cancel button: the client's b() first, then the caller's onCancel,
		// then dismiss.
		if(engineClient!=null){
			engineClient.b();
		}
		if (listener != null) {
			listener.onCancel();
		}
		dialog.dismiss();
	}
	
	private volatile AIError lastError = null;
	@Override
	public void onAgainButtonClicked() {
		// The retry reuses the current recogParams, so it runs with the same settings.
		dialog.reset();
		show();
	}

	@Override
	public void onEndButtonClicked() {
		// Calls a() rather than b() as cancel does, and leaves the dialog open.
		if(engineClient!=null){			
			engineClient.a();
		}
	}

	@Override
	public void onCancelButtonClicked() {
		if(engineClient!=null){
			engineClient.b();
		}
		if (listener != null) {
			listener.onCancel();
		}
		dialog.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (listener != null) {
			listener.onDismiss();
		}
		// The view is reset here so the next show starts from its initial state.
		this.dialog.reset();
	}
	
	
	/**
	 * Built during construction with this as owner, so it exists before init hands it to the
	 * engine client.
	 */
	private QuavaDorListenerImpl speechListener = new QuavaDorListenerImpl(this);
	

}
