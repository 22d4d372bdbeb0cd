/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * Sent when the recorder is ready for speech.
 */
package com.quavador.speech;

public class SpeechReadyInfo {
}
