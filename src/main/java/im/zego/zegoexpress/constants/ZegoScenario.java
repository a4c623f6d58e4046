/*
 * Engine scenarios with int codes from value(): GENERAL 0, COMMUNICATION 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL(0),
    COMMUNICATION(1);

    private int value;

    private ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
