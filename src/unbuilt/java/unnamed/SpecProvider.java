package unnamed;

public interface SpecProvider {
    FirstSpec getFirstSpec();

    SecondSpec getSecondSpec();
}
