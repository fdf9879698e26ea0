package net.quarovex.ssmp;

import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatServerApi;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

@ForgeVoicechatPlugin
public class SSmpVoicePlugin implements VoicechatPlugin {

    private VoicechatApi api;

    @Override
    public String getPluginId() {

        return "ssmp_voice_isolation";
    }

    @Override
    public void initialize(VoicechatApi api) {

        this.api = api;
    }

    @Override
    public void registerEvents(EventRegistration registration) {

        registration.registerEvent(MicrophonePacketEvent.class, this::onMicrophonePacket);
    }

    /**
     * Intercept a player's microphone packet before it reaches other clients.
     * Cancelling the event prevents the packet from being forwarded by Simple Voice Chat.
     */
    private void onMicrophonePacket(MicrophonePacketEvent event) {

        // Without a server API or a sender connection, the packet is left untouched and forwarded
        // as usual.
        VoicechatServerApi serverApi = event.getVoicechat();
        if (serverApi == null || event.getSenderConnection() == null) return;

        Object senderObject = event.getSenderConnection().getPlayer().getPlayer();
        // Senders that are not server players are never filtered, so their audio always passes.
        if (!(senderObject instanceof ServerPlayer sender)) return;

        int senderLives = sender.getData(ModAttachmentTypes.PLAYER_LIVES.get());
        // Zero or negative lives both count as infected.
        boolean isSenderInfected = senderLives <= 0;

        // Check every player within voice-chat range
        List<ServerPlayer> nearbyPlayers = sender.serverLevel().getPlayers(
                p -> p.distanceToSqr(sender) <= 625.0 && !p.getUUID().equals(sender.getUUID())
        );

        // The 625.0 bound above is a squared distance, so the range is 25 blocks; the sender is
        // excluded by UUID.
        for (ServerPlayer receiver : nearbyPlayers) {
            int receiverLives = receiver.getData(ModAttachmentTypes.PLAYER_LIVES.get());
            boolean isReceiverInfected = receiverLives <= 0;

            // If the two players are in different infection states, cancel the audio packet
            if (isSenderInfected != isReceiverInfected) {
                // One mismatched listener in range cancels the packet for every listener, matching
                // ones included. With nobody nearby, the packet always passes.
                event.cancel();
                return;
            }
        }
    }
}
