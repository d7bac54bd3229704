/*
 * Restores LZ4-compressed bytes into a new array. The caller must already know the uncompressed
 * length, because the fast decompressor fills exactly that many bytes starting at offset 0.
 */
package com.dravonix.amicrosweeper.logic.util;

import net.jpountz.lz4.LZ4Factory;
import net.jpountz.lz4.LZ4FastDecompressor;

public class Lz4Utils {
    //解压 lz4方法
    public synchronized static byte[] decompress(byte[] data,int orignal_size){
        LZ4Factory factory = LZ4Factory.fastestInstance();
        LZ4FastDecompressor decompresser = factory.fastDecompressor();
        byte[] restore = new byte[orignal_size];
        decompresser.decompress(data,0,restore,0,restore.length);
        return restore ;
    }

}
