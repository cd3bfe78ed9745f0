/*
 * An empty class with no fields, constructors or methods.
 */
package sheridan.gunscraft.model;

public class TestScopeView{
}
