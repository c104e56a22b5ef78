/*
 * Wraps one RuntimeShader in a final field set at construction.
 */
package unnamed;

import android.graphics.RuntimeShader;

public final class ShaderWrapper {
    public final RuntimeShader shader;

    public ShaderWrapper(RuntimeShader shader) {
        this.shader = shader;
    }
}
