/*
 * A cache that drops every put and answers every get with null, which is always a miss.
 */
package unnamed;

/**
 * A cache that stores nothing, so every request goes to the network.
 */
public class NoCache implements Cache {

    @Override
    public NetworkResponse get(String key) {
        return null;
    }

    @Override
    public void put(String key, NetworkResponse response) {
    }
}
