/*
 * IModelReader for Bedrock-format models: readGunModel passes the location to m_215593_ on the
 * object from Minecraft.m_91087_().m_91098_() and returns null, as readAttachmentModel does.
 */
package sheridan.gunscraft.model.io;

import java.io.FileNotFoundException;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class BedrockFormatModelReader implements IModelReader
{
    @Override
    public ReadResult readGunModel(ResourceLocation resourceLocation) throws FileNotFoundException
    {
        Minecraft.m_91087_().m_91098_().m_215593_(resourceLocation);
        return null;
    }

    @Override
    public ReadResult readAttachmentModel(ResourceLocation resourceLocation) {
        return null;
    }
}
