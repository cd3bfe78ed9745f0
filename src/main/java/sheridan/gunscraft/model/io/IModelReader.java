/*
 * Loads a gun or attachment model named by a ResourceLocation into a ReadResult; only the gun read
 * declares FileNotFoundException.
 */
package sheridan.gunscraft.model.io;

import java.io.FileNotFoundException;

import net.minecraft.resources.ResourceLocation;

public interface IModelReader
{
    /**
     * 读取枪的模型
     * @param resourceLocation 模型的路径
     */
    ReadResult readGunModel(ResourceLocation resourceLocation) throws FileNotFoundException;

    /**
     * 不成熟 读取配件模型
     */
    ReadResult readAttachmentModel(ResourceLocation resourceLocation);
}
