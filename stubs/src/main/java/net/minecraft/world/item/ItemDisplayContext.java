// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext (host stub: only what gunscraft calls).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    THIRD_PERSON_LEFT_HAND,
    THIRD_PERSON_RIGHT_HAND,
    FIRST_PERSON_LEFT_HAND,
    FIRST_PERSON_RIGHT_HAND,
    GUI,
    GROUND;

    /** firstPerson */
    public boolean m_269069_() {
        return this == FIRST_PERSON_LEFT_HAND || this == FIRST_PERSON_RIGHT_HAND;
    }
}
