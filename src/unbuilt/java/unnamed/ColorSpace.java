/*
 * Base color space with a name, a packed model value and an id in -1..63, checked on construction.
 * The default component ranges are [0, 1] for component 0 and [-0.5, 0.5] for the others.
 * toXyzPacked and toY clamp input to those ranges and push it through the TO_XYZ matrix, a
 * per-component cube and the FROM_XYZ matrix. convertTo runs the reverse shape, with a cube root
 * between WORK_FROM_SOURCE and WORK_TO_DEST, before handing the result to ColorFactory.
 */
package unnamed;

public abstract class ColorSpace {
    public final String name;
    public final long model;
    public final int colorId;

    public ColorSpace(int id, String name, long model) {


        super();
        this.name = name;
        this.model = model;
        this.colorId = id;
        // Fields are assigned before validation. An empty name is rejected, and so is an id
        // outside -1..63: id 64 fails, while -1 and 63 pass.
        if (name.length() == 0) {
            Preconditions.throwIllegalArgumentMessage("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        } else if (id < -1 || id > 63) {
            Preconditions.throwIllegalArgumentMessage("The id must be between -1 and 63");
            throw null;
        }
    }

    public float getMinValue(int component) {
        return component == 0 ? 0.0F : -0.5F;
    }

    public float getMaxValue(int component) {
        return component == 0 ? 1.0F : 0.5F;
    }

    public boolean isSrgbLike() {
        return false;
    }

    public long toXyzPacked(float r, float g, float b) {
        // Clamps each component to the default ranges; for example r 1.5 becomes 1 and g -0.7
        // becomes -0.5.
        r = r < 0.0F ? 0.0F : r;
        r = r > 1.0F ? 1.0F : r;
        g = g < -0.5F ? -0.5F : g;
        g = g > 0.5F ? 0.5F : g;
        b = b < -0.5F ? -0.5F : b;
        b = b > 0.5F ? 0.5F : b;
        float[] matrix = ColorMatrices.TO_XYZ;
        // Each 3x3 matrix is read as index col*3+row: row 0 uses elements 0, 3 and 6.
        float x = matrix[0] * r + matrix[3] * g + matrix[6] * b;
        float y = matrix[1] * r + matrix[4] * g + matrix[7] * b;
        float z = matrix[2] * r + matrix[5] * g + matrix[8] * b;
        x = x * x * x;
        y = y * y * y;
        z = z * z * z;
        matrix = ColorMatrices.FROM_XYZ;
        r = matrix[0] * x + matrix[3] * y + matrix[6] * z;
        g = matrix[1] * x + matrix[4] * y + matrix[7] * z;
        b = matrix[2] * x + matrix[5] * y + matrix[8] * z;
        // Packs the raw float bits of r into the upper 32 bits and those of g into the lower 32;
        // masking g keeps its sign bits out of the upper half.
        return (long)Float.floatToRawIntBits(r) << 32 | (long)Float.floatToRawIntBits(g) & 4294967295L;
    }

    public float toY(float r, float g, float b) {
        r = r < 0.0F ? 0.0F : r;
        r = r > 1.0F ? 1.0F : r;
        g = g < -0.5F ? -0.5F : g;
        g = g > 0.5F ? 0.5F : g;
        b = b < -0.5F ? -0.5F : b;
        b = b > 0.5F ? 0.5F : b;
        float[] matrix = ColorMatrices.TO_XYZ;
        float x = matrix[0] * r + matrix[3] * g + matrix[6] * b;
        float y = matrix[1] * r + matrix[4] * g + matrix[7] * b;
        float z = matrix[2] * r + matrix[5] * g + matrix[8] * b;
        x = x * x * x;
        y = y * y * y;
        z = z * z * z;
        matrix = ColorMatrices.FROM_XYZ;
        // Same clamp, matrix and cube path as toXyzPacked, but only the third output component is
        // computed and returned.
        r = matrix[2] * x + matrix[5] * y + matrix[8] * z;
        return r;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ColorSpace that = (ColorSpace)other;
            // Equal only for the same runtime class with matching colorId, name and model.
            return this.colorId != that.colorId ? false : (!this.name.equals(that.name) ? false : DelayHelper.equalLongs(this.model, that.model));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the name hash times 31 with the model through HashCombiner, then adds colorId.
        int result = this.name.hashCode() * 31;
        result = HashCombiner.combine(result, 31, this.model);
        result = result + this.colorId;
        return result;
    }

    @Override
    public final String toString() {
        String model = DelayHelper.formatModel(this.model);
        String it = this.name;
        return (new StringBuilder(it)).append(" (id=").append(this.colorId).append(", model=").append(model).append(")").toString();
    }

    public long convertTo(float r, float g, float b, float a, ColorSpace destination) {
        float[] workSpaceMatrix = ColorMatrices.WORK_FROM_SOURCE;
        float x = workSpaceMatrix[0] * r + workSpaceMatrix[3] * g + workSpaceMatrix[6] * b;
        float y = workSpaceMatrix[1] * r + workSpaceMatrix[4] * g + workSpaceMatrix[7] * b;
        float z = workSpaceMatrix[2] * r + workSpaceMatrix[5] * g + workSpaceMatrix[8] * b;
        // The cube root here reverses the cubing step used on the forward path in toXyzPacked.
        x = AppUtils2.cubeRoot(x);
        y = AppUtils2.cubeRoot(y);
        z = AppUtils2.cubeRoot(z);
        float[] workDestinationMatrix = ColorMatrices.WORK_TO_DEST;
        r = workDestinationMatrix[0] * x + workDestinationMatrix[3] * y + workDestinationMatrix[6] * z;
        g = workDestinationMatrix[1] * x + workDestinationMatrix[4] * y + workDestinationMatrix[7] * z;
        b = workDestinationMatrix[2] * x + workDestinationMatrix[5] * y + workDestinationMatrix[8] * z;
        return ColorFactory.fromXyz(r, g, b, a, destination);
    }
}
