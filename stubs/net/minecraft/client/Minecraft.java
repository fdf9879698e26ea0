package net.minecraft.client;

// Stand-in for the game client.
public class Minecraft {
    private static Minecraft instance;
    private final User user;

    /**
     * getInstance gives null until this constructor runs, unlike the game.
     */
    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private final String name;

        public User(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
