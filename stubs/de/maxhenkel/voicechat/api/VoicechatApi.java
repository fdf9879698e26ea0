package de.maxhenkel.voicechat.api;

// Stand-in for the voice-chat API.
public interface VoicechatApi {
}
