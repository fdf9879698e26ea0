package de.maxhenkel.voicechat.api;

import java.lang.annotation.*;

// Stand-in for the voice-chat API.
@Retention(RetentionPolicy.RUNTIME)
public @interface ForgeVoicechatPlugin {
}
