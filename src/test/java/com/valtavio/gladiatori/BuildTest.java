/*
 * Checks generated constants against build output files in the target directory: each R resource
 * id against the lines of target/ids.txt, and BuildConfig's package name, version code and version
 * name against the start of target/badging.txt. Both files must exist before these tests run.
 */
package com.valtavio.gladiatori;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class BuildTest
{
    @Test
    public void everyIdInRNamesItsResource() throws Exception
    {
        Set<String> expected = new HashSet<>();
        for (Class<?> type : R.class.getClasses())
        {
            for (Field field : type.getFields())
            {
                // A field title of nested class string holding 0x7f0a0001 becomes "string/title =
                // 0x7f0a0001", with lowercase hex and no leading zeros.
                expected.add(String.format("%s/%s = 0x%x", type.getSimpleName(), field.getName(), field.getInt(null)));
            }
        }
        String emitted = Files.readString(Path.of("target/ids.txt")).replace("com.valtavio.gladiatori:", "");
        // Dots in emitted names become underscores to match R field names, and comparing as sets
        // ignores order and duplicate lines.
        assertEquals(expected, new HashSet<>(Arrays.asList(emitted.replace('.', '_').split("\n"))));
    }

    @Test
    public void buildConfigNamesTheBuiltPackage() throws Exception
    {
        String expected = String.format("package: name='%s' versionCode='%d' versionName='%s' ",
                BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME);
        String badging = Files.readString(Path.of("target/badging.txt"));
        // Only the prefix, including its trailing space, is compared, so anything after
        // versionName is ignored.
        assertEquals(expected, badging.substring(0, expected.length()));
    }
}
