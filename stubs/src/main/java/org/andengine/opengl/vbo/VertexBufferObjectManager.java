// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
