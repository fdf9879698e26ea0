package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatServerApi;

// Stand-in for the voice-chat API.
public interface MicrophonePacketEvent {
    VoicechatServerApi getVoicechat();

    VoicechatConnection getSenderConnection();

    void cancel();

    boolean isCancelled();

    /**
     * The voice-chat API declares these two as top-level types.
     */
    interface VoicechatConnection {
        ServerPlayer getPlayer();
    }

    interface ServerPlayer {
        Object getPlayer();
    }
}
