// Stand-in for the speech-synthesis (TTS) engine wrapper of the voice module (not available here).
// The screens only declare a field of this type and never use it.
package com.bdy.voice.util;

public class VoicecompoundTool {
}
