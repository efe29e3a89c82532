package com.bdy.voice.util;

/**
 * Stand-in for the speech-synthesis helper of a TTS SDK that is not served here. The study
 * screens only declare a field of this type and call nothing on it.
 */
public class VoicecompoundTool {
}
