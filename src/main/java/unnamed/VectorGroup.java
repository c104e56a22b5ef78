/*
 * Holds one group of a vector image: name, translation, rotation, scale, pivot and clip path,
 * fixed at construction, plus a public child list that starts empty and is filled after the group
 * is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup {
   public final String name;
   public final float translationX;
   public final float translationY;
   public final float rotation;
   public final float scaleX;
   public final float scaleY;
   public final float pivotX;
   public final float pivotY;
   public final List clipPathData;
   public final ArrayList children;

   /**
    * Each defaultsMask bit replaces one argument. For example, 16 sets scaleX to 1 and 256 sets an
    * empty clip path list.
    */
   public VectorGroup(String name, float translationX, float translationY, float rotation, float scaleX, float scaleY, float pivotX, float pivotY, List clipPathData, int defaultsMask) {
      // Each bit is tested on its own, from 1 for the name up to 256 for the clip path. A mask of
      // 0 keeps every argument; a mask of 24 (8 | 16) sets rotation to 0 and scaleX to 1 and keeps
      // the rest.
      if ((defaultsMask & 1) != 0) {
         name = "";
      }

      if ((defaultsMask & 2) != 0) {
         translationX = 0.0F;
      }

      if ((defaultsMask & 4) != 0) {
         translationY = 0.0F;
      }

      if ((defaultsMask & 8) != 0) {
         rotation = 0.0F;
      }

      // Scale defaults to 1, not 0, because 1 is the neutral factor and leaves the group at its
      // size; a default of 0 would collapse it.
      if ((defaultsMask & 16) != 0) {
         scaleX = 1.0F;
      }

      if ((defaultsMask & 32) != 0) {
         scaleY = 1.0F;
      }

      if ((defaultsMask & 64) != 0) {
         pivotX = 0.0F;
      }

      if ((defaultsMask & 128) != 0) {
         pivotY = 0.0F;
      }

      // With this bit set, any clipPathData argument is ignored, including null.
      if ((defaultsMask & 256) != 0) {
         clipPathData = EmptyCollections.EMPTY_PATH;
      }

      this.name = name;
      this.translationX = translationX;
      this.translationY = translationY;
      this.rotation = rotation;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.clipPathData = clipPathData;
      // The child list always starts empty, whatever arguments are given.
      this.children = new ArrayList();
   }
}
