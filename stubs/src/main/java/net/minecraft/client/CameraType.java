// Stand-in for Minecraft's net.minecraft.client.CameraType (host stub: only what gunscraft calls).
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON(true),
    THIRD_PERSON_BACK(false),
    THIRD_PERSON_FRONT(false);

    private final boolean firstPerson;

    CameraType(boolean firstPerson) {
        this.firstPerson = firstPerson;
    }

    // isFirstPerson
    public boolean m_90612_() {
        return this.firstPerson;
    }
}
