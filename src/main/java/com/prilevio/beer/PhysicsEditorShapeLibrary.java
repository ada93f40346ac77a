/*
 * Loads body outlines from an XML asset once and then builds Box2D bodies from them on demand, so
 * open must run before any createBody. open parses the whole asset into mBodies, keyed by each
 * body element's name. createBody looks a definition up there and reads the body type and fixture
 * material from its attributes. It then turns every polygon element into one fixture, shifting its
 * points so the body's origin sits at the sprite's centre and dividing them by the pixel-to-metre
 * ratio.
 */
package com.prilevio.beer;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Body outlines read from an XML asset: each body has a name, whether it moves, its fixtures'
 * density, friction and restitution, and convex polygons given in pixels of its sprite.
 */
public class PhysicsEditorShapeLibrary {
	/**
	 * A name that occurs twice keeps only the last element with it.
	 */
	private final HashMap<String, Element> mBodies = new HashMap<String, Element>();

	public void open(final Context pContext, final String pAssetPath) {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			final NodeList bodies = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(in).getElementsByTagName("body");
			for (int i = 0; i < bodies.getLength(); i++) {
				final Element body = (Element) bodies.item(i);
				mBodies.put(body.getAttribute("name"), body);
			}
		} catch (final Exception e) {
			// Any failure to open or parse the asset leaves as an unchecked exception that names
			// the asset and keeps the cause.
			throw new IllegalStateException("Cannot read " + pAssetPath, e);
		}
	}

	/** Makes the named body with its centre at the shape's centre, 32 px a metre. */
	public Body createBody(final String pName, final Shape pShape, final PhysicsWorld pPhysicsWorld) {
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		// An unknown name gives null here, and the first attribute read below then throws
		// NullPointerException.
		final Element definition = mBodies.get(pName);
		final float halfWidth = pShape.getWidth() / 2;
		final float halfHeight = pShape.getHeight() / 2;
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = Boolean.parseBoolean(definition.getAttribute("dynamic"))
				? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody;
		// Box2D places a body by its centre, so a 64x128 sprite at (100, 200) puts the body at
		// (132/32, 264/32) = (4.125, 8.25) m.
		bodyDef.position.set((pShape.getX() + halfWidth) / ratio, (pShape.getY() + halfHeight) / ratio);
		final Body body = pPhysicsWorld.createBody(bodyDef);

		// One FixtureDef is reused for every polygon and only its shape changes, so all fixtures
		// share the body's density, friction and restitution.
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = Float.parseFloat(definition.getAttribute("density"));
		fixtureDef.friction = Float.parseFloat(definition.getAttribute("friction"));
		fixtureDef.restitution = Float.parseFloat(definition.getAttribute("restitution"));
		final NodeList polygons = definition.getElementsByTagName("polygon");
		for (int i = 0; i < polygons.getLength(); i++) {
			final String[] points = polygons.item(i).getTextContent().trim().split("\\s+");
			final Vector2[] vertices = new Vector2[points.length];
			for (int j = 0; j < points.length; j++) {
				final String[] xy = points[j].split(",");
				// Points are relative to the sprite's top-left corner; on that 64x128 sprite, (64,
				// 0) becomes ((64-32)/32, (0-64)/32) = (1, -2) m from the body's centre.
				vertices[j] = new Vector2((Float.parseFloat(xy[0]) - halfWidth) / ratio,
						(Float.parseFloat(xy[1]) - halfHeight) / ratio);
			}
			final PolygonShape polygon = new PolygonShape();
			polygon.set(vertices);
			fixtureDef.shape = polygon;
			body.createFixture(fixtureDef);
			// Box2D clones the shape into the fixture, so the native polygon can be freed as soon
			// as the fixture exists.
			polygon.dispose();
		}
		return body;
	}
}
