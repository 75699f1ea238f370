/*
 * Reads R's nested classes and their static int fields by reflection, checking each ID's top byte,
 * per-class type byte and uniqueness.
 */
package com.ralnerex.science10574;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Checks R's IDs: package byte 0x7f, one type byte per class, no ID twice. */
public class RTest {
  @Test
  public void idsFollowLayout() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getDeclaredFields();
      // Bits 16 to 23 of the first field set the class's type byte, e.g. 0x7f020001 gives 0x02.
      int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
      assertTrue(type.getSimpleName(), types.add(typeByte));
      for (Field field : fields) {
        int id = field.getInt(null);
        assertEquals(field.getName(), 0x7f, id >>> 24);
        assertEquals(field.getName(), typeByte, id >>> 16 & 0xff);
        // The set spans all classes, so a repeat across classes also fails.
        assertTrue(field.getName(), ids.add(id));
      }
    }
  }
}
